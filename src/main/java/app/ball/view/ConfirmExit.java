/*
 * Shows an exit-confirmation screen whose info text and two buttons are sized from the shared
 * LevelData text scale and the screen width. The yes and no buttons send clicks to
 * ExitConfirmListener and ExitCancelListener, each given this activity, and onResume finishes the
 * activity when exitRequested is set.
 */
package app.ball.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class ConfirmExit extends Activity{
    boolean exitRequested = false;

    @Override
	public void onCreate(Bundle s) {
		super.onCreate(s);
		setContentView(R.layout.confirm_exit);
		// With a LevelData scale of 40 the text size is 18, and the buttons below use the same
		// factor.
		float scale = LevelData.getInstance().getScale() * 0.45f;
		TextView infoText = (TextView)findViewById(R.id.confirmExitInfo);
		infoText.setTextSize(scale);
		
		Button bYes = (Button)findViewById(R.id.yesButton);
		Button bNo = (Button)findViewById(R.id.noButton);
        // Each button is 40 percent of the screen width, so a 720-pixel screen gives 288.
        bYes.setWidth((int)(LevelData.screenWidth*0.4f));
        bYes.setTextSize(LevelData.getInstance().getScale() * 0.45f);
        bYes.setOnClickListener(new ExitConfirmListener(this));
        bNo.setWidth((int)(LevelData.screenWidth*0.4f));
        bNo.setTextSize(LevelData.getInstance().getScale() * 0.45f);
        bNo.setOnClickListener(new ExitCancelListener(this));
        exitRequested = false;
	}

    @Override
    public void onResume() {
        if (exitRequested) {
            finish();
        }
        super.onResume();
    }
}
