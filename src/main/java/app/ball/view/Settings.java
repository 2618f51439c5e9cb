/*
 * Settings screen for ball speed and sound. The seek bar starts at LevelData's limit and its label
 * follows every move. The chosen value goes to the level selector only when a drag ends. The sound
 * image gets a SettingsClickListener and swaps between two icons scaled from the screen height.
 * onDestroy passes the final sound choice to LevelData and frees both bitmaps.
 */
package app.ball.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class Settings extends Activity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Stays at 50 until the first drag ends, because onCreate shows the limit on the bar without
     * copying it here.
     */
    public int ballSpeed = 50;
    public SeekBar seekBar;
    TextView ballSpeedText;
    private boolean soundOn = true;
    
    private ImageView soundImage = null;
    private Bitmap soundOnBitmap = null, soundOffBitmap = null;
    
    public static Settings instance = null;

    @SuppressLint("NewApi")
	private Bitmap scaleBitmap(float scale, Bitmap bmp) {
        // The target height is LevelData.screenHeight times scale, and the width keeps the aspect
        // ratio. With screenHeight times scale at 200, a 100x50 bitmap becomes 400x200.
        int width = (int)(LevelData.screenHeight * scale / bmp .getHeight() * bmp.getWidth());
        int height = (int)(LevelData.screenHeight * scale / bmp .getHeight() * bmp.getHeight());
        
        return Bitmap.createScaledBitmap(bmp, width, height, true);
    }

    /**
     * Plays sound 4, flips soundOn, shows the matching icon and passes the new value to
     * setMusicOn; onDestroy later hands the final value to applyMusicOn.
     */
    final void toggleSound() {
    	LevelSelectorActivity.getInstance().getSoundManager().play(4);
    	
    	soundOn = !soundOn;
    	
        if (soundOn) {
            soundImage.setImageBitmap(soundOnBitmap);
        }
        else {
            soundImage.setImageBitmap(soundOffBitmap);
        }
    	LevelData.getInstance().setMusicOn(soundOn);
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        
        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        ballSpeedText = (TextView) findViewById(R.id.ballSpeed);
        
        int limit = LevelData.getInstance().getLimit();
        seekBar.setProgress(limit);
        ballSpeedText.setText(limit + "");
        
        // setProgress ran before the listener was attached, so the label above is set by hand
        // rather than by onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);
        
        soundOn = LevelData.getInstance().isMusicOn();
        soundOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sound_on);
        soundOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sound_off);
        // The full-size decodes are replaced by scaled copies; at a screen height of 1920 each
        // icon becomes 384 px high.
        soundOnBitmap = scaleBitmap(0.2f, soundOnBitmap);
        soundOffBitmap = scaleBitmap(0.2f, soundOffBitmap);
        soundImage = (ImageView) findViewById(R.id.soundImage);
        if (soundOn) {
            soundImage.setImageBitmap(soundOnBitmap);
        }
        else {
            soundImage.setImageBitmap(soundOffBitmap);
        }
		soundImage.setOnClickListener(new SettingsClickListener(this));

		float scale = LevelData.getInstance().getScale();
		float contentTextSizePx = 0.3F * scale;
        ((TextView)findViewById(R.id.setBallSpeed)).setTextSize(contentTextSizePx);
        ballSpeedText.setTextSize(contentTextSizePx);
        
        instance = this;
    }
    
    @SuppressLint("NewApi")
	@Override
    protected void onDestroy() {
    	// After the bitmaps are recycled and the fields nulled, nothing here may use the sound
    	// icons again.
    	LevelData.getInstance().applyMusicOn(soundOn);
    	soundOnBitmap.recycle();
    	soundOffBitmap.recycle();
    	instance = null;
    	soundImage = null;
    	soundOnBitmap = null;
    	soundOffBitmap = null;
    	System.gc();
        super.onDestroy();
    }
    
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
        // Reads the bar itself, so the label follows every change, whether from touch or from
        // code.
        ballSpeedText.setText(seekBar.getProgress() + "");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Runs only when a drag ends, so setSpeedCoef gets one value per gesture rather than one
		// per step.
		ballSpeed = seekBar.getProgress();
        LevelSelectorActivity.getInstance().setSpeedCoef(ballSpeed);
	}
}
