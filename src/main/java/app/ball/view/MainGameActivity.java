/*
 * Runs the play screen for one level around a game view owned by LevelSelectorActivity. onResume
 * moves that shared view into a RelativeLayout and reloads its fields from private preferences.
 * onPause stops sounds and writes those fields back under keys value1 to value17. Win, lose and
 * pause popups are built on demand from layouts and sized from the screen width. Each is kept in
 * popup, where the back key, saveGameState and the click listeners can close it. The OnUi methods
 * post runnables through runOnUiThread, and returnRequested and stars carry results from the
 * popups and listeners to saveGameState and the level selector.
 */
package app.ball.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainGameActivity extends Activity {
    /**
     * Opened lazily by saveGameState or restoreGameState; both use the same file name, so what one
     * writes the other reads.
     */
    private SharedPreferences prefs = null;
    /**
     * The popup last created by a show method, or null; saveGameState nulls it after dismissing it
     * during a pause.
     */
    PopupWindow popup = null;
    /**
     * Set by saveGameState when a showing popup was dismissed in this pause; restoreGameState
     * reads it to decide whether the saved flags are overwritten. The dismissed popup is not shown
     * again.
     */
    private boolean popupWasOpen = false;
    private int stars;
    /**
     * Set to true by NextLevelClickListener and back to false by each popup and the other
     * listeners; while true, saveGameState reports code 2 instead of the view's state.
     */
    boolean returnRequested = false;
    /**
     * Container for the shared game view; attachGameView creates it when null and onStop drops it.
     */
    RelativeLayout gameLayout;
    /**
     * Assigned only at the end of attachGameView, so getInstance returns null until an activity
     * has first resumed.
     */
    public static MainGameActivity instance = null;

    /**
     * Builds one bitmap holding numberOfStars copies of the launcher icon side by side and bounds
     * it to sizeInPixels per star. Zero or fewer stars returns null, which leaves showWinPopup's
     * stars button without a top image.
     */
    @SuppressWarnings("deprecation")
    private Drawable createStarsDrawable(int sizeInPixels, int numberOfStars) {
        Drawable result = null;
        
        if (numberOfStars > 0) {
            Bitmap origStar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            double ratio = 1.2;
            // Each slot is the icon width times 1.2, truncated. An icon 48 px wide gives 57 px
            // slots, so three stars make a 171 x 57 bitmap with 9 px of space after each icon.
            int currentStarSize = (int)(origStar.getWidth() * ratio);

            Bitmap resultImage = Bitmap.createBitmap(currentStarSize * numberOfStars, currentStarSize,
                    Bitmap.Config.ARGB_8888);

            for (int i = 0; i < numberOfStars; i++) {
                // Each canvas draws onto the same shared bitmap, placing icon i at i slot widths
                // from the left edge.
                Canvas canvas = new Canvas(resultImage);
                canvas.drawBitmap(origStar, i * currentStarSize, 0, null);
            }

            result = new BitmapDrawable(resultImage);

            // The bounds, not the bitmap size, set the drawn size: with sizeInPixels 86 and three
            // stars the strip is drawn at 258 x 86.
            int width = sizeInPixels * numberOfStars;
            int height = sizeInPixels;
            result.setBounds(0, 0, width, height);
        }
        return result;
    }

    public static MainGameActivity getInstance() {
        return instance;
    }
    
    /**
     * Builds and shows the lose popup; it creates and shows views, so it belongs on the UI thread.
     */
    final void showLosePopup(boolean sound) {    	
        dismissPopup();
        
        if (sound) {
        	// The sound task runs on its own thread so the UI thread is not held up.
        	new Thread(new PlaySoundTask(this)).start();
        }
        
        final LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.popup_lose, null);

	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int screenWidth = dm.widthPixels;
	    // Every size follows the screen width. At 1080 px the icons are 54 px, the popup is 864 x
	    // 604 and the buttons are 594 x 178.
	    int starSize = (int)(screenWidth * 0.05);
	    int popupWidth = (int)(screenWidth * 0.80);
	    int buttonWidth = (int)(screenWidth * 0.55);
	    int buttonHeight = (int)(buttonWidth * 0.3);
	    
        popup = new PopupWindow(layout, popupWidth, (int)(popupWidth * 0.7));
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Cleared so a later pause saves the view's own state rather than code 2.
        returnRequested = false;

        Button button = (Button)layout.findViewById(R.id.repeatLevel);
        button.setOnClickListener(new RestartClickListener(this));
        Drawable d = getResources().getDrawable(android.R.drawable.ic_menu_rotate);
        d.setBounds(0, 0, starSize, starSize);
        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        button.setWidth(buttonWidth);
        button.setHeight(buttonHeight);
        
        button = (Button)layout.findViewById(R.id.mainMenu);
        button.setOnClickListener(new QuitClickListener(this));
        d = getResources().getDrawable(android.R.drawable.ic_menu_revert);
        d.setBounds(0, 0, starSize, starSize);
        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        button.setWidth(buttonWidth);
        button.setHeight(buttonHeight);
        
        float scale = LevelData.getInstance().getScale();
        // setTextSize with a float takes scaled pixels, so a scale of 100 gives 30 sp text; the
        // win and pause popups use the same formula.
        float contentTextSizePx = 0.3F * scale;
        ((TextView)layout.findViewById(R.id.youLose)).setTextSize(contentTextSizePx);
        ((Button)layout.findViewById(R.id.repeatLevel)).setTextSize(contentTextSizePx);
        ((Button)layout.findViewById(R.id.mainMenu)).setTextSize(contentTextSizePx);

        popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
        popup.update();
    }

    /**
     * Stores the star count in stars before recordLevelResult, so recordScore and any later
     * unlockLevel both receive the star count.
     */
    final void showWinPopup(boolean sound, int numberOfStars) {
        // dismissPopup runs before stars is assigned, and recordLevelResult runs before any view
        // is built.
        dismissPopup();
        stars = numberOfStars;
        recordLevelResult();
        
        if (sound) {
        	// When sound is requested, StopMusicRunnable plays sound 0 on a separate thread.
        	new Thread(new StopMusicRunnable(this)).start();
        }

        final LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.popup_win, null);

	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int screenWidth = dm.widthPixels;
	    // Icons are larger here than in the lose and pause popups. At 1080 px they are 86 px, and
	    // the popup is 864 x 1192.
	    int starSize = (int)(screenWidth * 0.08);
	    int popupWidth = (int)(screenWidth * 0.80);
	    int buttonWidth = (int)(screenWidth * 0.55);
	    int buttonHeight = (int)(buttonWidth * 0.3);

        popup = new PopupWindow(layout, popupWidth, (int)(popupWidth * 1.38));
        popup.setBackgroundDrawable(new BitmapDrawable());
        
        Drawable d = createStarsDrawable(starSize, numberOfStars);
        Button button = (Button)layout.findViewById(R.id.stars);
        // setCompoundDrawables keeps the strip's own bounds, so its drawn size comes from starSize
        // rather than the bitmap.
        button.setCompoundDrawables(null, d, null, null);
        // A transparent, disabled button serves only to display the star strip.
        button.getBackground().setAlpha(0);
        button.setEnabled(false);

        button = (Button)layout.findViewById(R.id.nextLevel);
        button.setWidth(buttonWidth);
        button.setHeight(buttonHeight);
        returnRequested = false;
        button.setOnClickListener(new NextLevelClickListener(this));
        // From current level 119 on, the next-level button is dimmed to alpha 100 and can't be
        // pressed.
        if (LevelSelectorActivity.getInstance().getCurrentLevel() >= 119) {
            button.getBackground().setAlpha(100);
            button.setEnabled(false);        	
        }
        d = getResources().getDrawable(android.R.drawable.ic_media_ff);
        d.setBounds(0, 0, starSize, starSize);
        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

        button = (Button)layout.findViewById(R.id.repeatLevel);
        button.setOnClickListener(new RepeatLevelClickListener(this));
        d = getResources().getDrawable(android.R.drawable.ic_menu_rotate);
        d.setBounds(0, 0, starSize, starSize);
        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        button.setWidth(buttonWidth);
        button.setHeight(buttonHeight);
        
        button = (Button)layout.findViewById(R.id.mainMenu);
        button.setOnClickListener(new MainMenuClickListener(this));
        d = getResources().getDrawable(android.R.drawable.ic_menu_revert);
        d.setBounds(0, 0, starSize, starSize);
        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        button.setWidth(buttonWidth);
        button.setHeight(buttonHeight);

        float scale = LevelData.getInstance().getScale();
        float contentTextSizePx = 0.3F * scale;
        ((TextView)layout.findViewById(R.id.congratulations)).setTextSize(contentTextSizePx);
        ((TextView)layout.findViewById(R.id.youWin)).setTextSize(contentTextSizePx);
        ((Button)layout.findViewById(R.id.nextLevel)).setTextSize(contentTextSizePx);
        ((Button)layout.findViewById(R.id.repeatLevel)).setTextSize(contentTextSizePx);
        ((Button)layout.findViewById(R.id.mainMenu)).setTextSize(contentTextSizePx);

        popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
        popup.update();
    }
    
    /**
     * Passes stars, which showWinPopup set to the star count.
     */
    final void unlockLevel() {
    	LevelSelectorActivity.getInstance().completeLevel(stars);
    }
    
    /**
     * Sends the current stars to the level selector. showWinPopup calls it once, and the main-menu
     * and repeat listeners call it again, so recordScore can receive the same count twice.
     */
    final void recordLevelResult() {
    	LevelSelectorActivity.getInstance().recordScore(stars);
    }
    
    /**
     * Builds the pause popup. Unlike the lose and win popups it does not go through dismissPopup
     * first, and popup is simply reassigned to the new window.
     */
    final void showPausePopup() {
        final LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.popup_pause, null);

	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int screenWidth = dm.widthPixels;
	    int starSize = (int)(screenWidth * 0.05);
	    int popupWidth = (int)(screenWidth * 0.80);
	    int buttonWidth = (int)(screenWidth * 0.55);
	    int buttonHeight = (int)(buttonWidth * 0.3);
	    
        // At 1080 px the pause popup is 864 x 760, with the same 594 x 178 buttons as the lose
        // popup.
        popup = new PopupWindow(layout, popupWidth, (int)(popupWidth * 0.88));
        popup.setBackgroundDrawable(new BitmapDrawable());
        returnRequested = false;
        
        Button button = (Button)layout.findViewById(R.id.play);
        button.setOnClickListener(new StopClickListener(this));
        Drawable d = getResources().getDrawable(android.R.drawable.ic_media_play);
        d.setBounds(0, 0, starSize, starSize);
        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        button.setWidth(buttonWidth);
        button.setHeight(buttonHeight);

        button = (Button)layout.findViewById(R.id.repeatLevel);
        button.setOnClickListener(new ResumeClickListener(this));
        d = getResources().getDrawable(android.R.drawable.ic_menu_rotate);
        d.setBounds(0, 0, starSize, starSize);
        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        button.setWidth(buttonWidth);
        button.setHeight(buttonHeight);
        
        button = (Button)layout.findViewById(R.id.mainMenu);
        button.setOnClickListener(new ExitClickListener(this));
        d = getResources().getDrawable(android.R.drawable.ic_menu_revert);
        d.setBounds(0, 0, starSize, starSize);
        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        button.setWidth(buttonWidth);
        button.setHeight(buttonHeight);
        
        float scale = LevelData.getInstance().getScale();
        float contentTextSizePx = scale * 0.3F;
        ((Button)layout.findViewById(R.id.play)).setTextSize(contentTextSizePx);
        ((Button)layout.findViewById(R.id.repeatLevel)).setTextSize(contentTextSizePx);
        ((Button)layout.findViewById(R.id.mainMenu)).setTextSize(contentTextSizePx);

        popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
        popup.update();
    }

    /**
     * Places the level selector's game view into gameLayout and makes that layout the content view
     * on every resume.
     */
    private void attachGameView() {
    	prepareLayout();
    	
        if (gameLayout == null) {
        	gameLayout = new RelativeLayout(this);    	
        }
        // gameLayout survives until onStop, so views from an earlier resume are cleared first.
        gameLayout.removeAllViewsInLayout();
        
        if (LevelSelectorActivity.getInstance() != null) {
        	if (LevelSelectorActivity.getInstance().gameView != null) {
        		// A view can have only one parent, so the game view is detached from any earlier
        		// container; addView would otherwise throw.
        		if (LevelSelectorActivity.getInstance().gameView.getParent() != null) {
                	((ViewGroup) (LevelSelectorActivity.getInstance().gameView.getParent()))
                		.removeView(LevelSelectorActivity.getInstance().gameView);
        		}
        	}
        	if (LevelSelectorActivity.getInstance().gameView != null) {
        		gameLayout.addView(LevelSelectorActivity.getInstance().gameView);
        	}
        }
        setContentView(gameLayout);
        
        instance = this;
    }

    /**
     * Stores the game view's fields under keys value1 to value17 and reports a finished code to
     * the level selector.
     */
    private void saveGameState() {
        if (prefs == null) {
            prefs = getSharedPreferences("MainGameActivityBestGame", Context.MODE_PRIVATE);            	
        }
        // Reset first so that only a popup dismissed during this pause counts.
        popupWasOpen = false;
        if (popup != null) {
            if (popup.isShowing()) {
            	popup.dismiss();
            	popup = null;
            	popupWasOpen = true;
            }
        }
        Editor editor = prefs.edit();
        // Code 2 is not one of the three codes restoreGameState treats as fresh, so a next-level
        // request skips the reload on the next resume.
        if (returnRequested) {
        	LevelSelectorActivity.getInstance().saveGameFinished(2);        	
        } else {
        	LevelSelectorActivity.getInstance().saveGameFinished(LevelSelectorActivity.getInstance().gameView.state);        	
        }
        // attempts, startX and startY are stored as longs and cast back to int when restored.
        editor.putLong("value1", LevelSelectorActivity.getInstance().gameView.attempts);
        editor.putBoolean("value2", LevelSelectorActivity.getInstance().gameView.inputEnabled);
        editor.putBoolean("value3", LevelSelectorActivity.getInstance().gameView.savedInputEnabled);
        editor.putBoolean("value4", LevelSelectorActivity.getInstance().gameView.paused);
        editor.putBoolean("value5", LevelSelectorActivity.getInstance().gameView.atRest);
        editor.putLong("value6", LevelSelectorActivity.getInstance().gameView.startX);
        editor.putLong("value7", LevelSelectorActivity.getInstance().gameView.startY);
        editor.putFloat("value8", LevelSelectorActivity.getInstance().gameView.prevX);
        editor.putFloat("value9", LevelSelectorActivity.getInstance().gameView.prevY);
        editor.putFloat("value10", LevelSelectorActivity.getInstance().gameView.ball.getX());
        editor.putFloat("value11", LevelSelectorActivity.getInstance().gameView.ball.getY());
        editor.putFloat("value12", LevelSelectorActivity.getInstance().gameView.ball.getVelocity().getX());
        editor.putFloat("value13", LevelSelectorActivity.getInstance().gameView.ball.getVelocity().getY());
        editor.putFloat("value14", LevelSelectorActivity.getInstance().gameView.ball.getOffset().getX());
        editor.putFloat("value15", LevelSelectorActivity.getInstance().gameView.ball.getOffset().getY());
        editor.putBoolean("value16", LevelSelectorActivity.getInstance().gameView.launched);
        editor.putBoolean("value17", LevelSelectorActivity.getInstance().gameView.savedLaunched);
        // commit writes synchronously, so the values are stored before onPause returns.
        editor.commit();
    }

    private void prepareLayout() {
    	
    }

    /**
     * Each OnUi method hands a runnable to runOnUiThread. That runs it at once on the UI thread
     * and queues it from any other thread, so game threads can call these methods.
     */
    public void playSoundOnUi(int soundId) {
        runOnUiThread(new LevelLaunchRunnable(this, soundId));
    }
    
    public void showLosePopupOnUi(boolean sound) {
        runOnUiThread(new GameRestartTask(this, sound));
    }

    public void showWinPopupOnUi(boolean sound, int numberOfStars) {
        runOnUiThread(new GameRefreshTask(this, sound, numberOfStars));        	    	
    }
    
    /**
     * Posts a task instead of touching the popup directly, so it can be called from any thread.
     */
    public void dismissPopup() {
    	runOnUiThread(new ProgressCheckTask(this));
    }
    
    /**
     * Sends an ACTION_VIEW intent for the URL held in the string resource.
     */
    public void openWebsite() {
        Uri site = Uri.parse(getString(R.string.url));
        Intent intentURL = new Intent(Intent.ACTION_VIEW, site);
    	startActivity(intentURL);
    }

    /**
     * Posts OpenUrlRunnable, which calls openWebsite on the UI thread.
     */
    public void openWebsiteOnUi() {
    	runOnUiThread(new OpenUrlRunnable(this));
    }
    
    public void showPausePopupOnUi() {
        runOnUiThread(new UpdateRunnable(this));
    }
    
    /**
     * Maps the finished code to pendingAction: 0 to 1, 1 to 2, -1 to 3, and any other code to 0.
     * Only those three codes count as fresh, and only a fresh view is reset and then loaded from
     * preferences.
     */
    private void restoreGameState() {
        if (LevelSelectorActivity.getInstance() != null) {
            if (LevelSelectorActivity.getInstance().gameView != null) {
            	// Cleared first, so a code other than the three fresh ones leaves no earlier
            	// action behind.
            	LevelSelectorActivity.getInstance().gameView.pendingAction = 0;
                if (prefs == null) {
                    prefs = getSharedPreferences("MainGameActivityBestGame", Context.MODE_PRIVATE);  	
                }
                
            	int gameFinished = LevelSelectorActivity.getInstance().getGameFinished();
            	LevelSelectorActivity.getInstance().gameView.customStart = (gameFinished == 0) || (gameFinished == 1) || (gameFinished == -1);
            	if (gameFinished == 0) {
            		LevelSelectorActivity.getInstance().gameView.pendingAction = 1;
            	}
            	if (gameFinished == 1) {
            		LevelSelectorActivity.getInstance().gameView.pendingAction = 2;
            	}
            	if (gameFinished == -1) {
            		LevelSelectorActivity.getInstance().gameView.pendingAction = 3;
            	}
            	
                // Every field gets a default before loading, so a key missing from preferences
                // leaves that default rather than an old value. With an empty preferences file the
                // view starts from zeros with input enabled.
                if (LevelSelectorActivity.getInstance().gameView.customStart) {
                	LevelSelectorActivity.getInstance().gameView.attempts = 0;
                	LevelSelectorActivity.getInstance().gameView.inputEnabled = true;
                	LevelSelectorActivity.getInstance().gameView.savedInputEnabled = true;
                	LevelSelectorActivity.getInstance().gameView.paused = false;
                	LevelSelectorActivity.getInstance().gameView.atRest = false;
                	LevelSelectorActivity.getInstance().gameView.startX = 0;
                	LevelSelectorActivity.getInstance().gameView.startY = 0;
                	LevelSelectorActivity.getInstance().gameView.prevX = 0;
                	LevelSelectorActivity.getInstance().gameView.prevY = 0;
                	LevelSelectorActivity.getInstance().gameView.ball.setX(0);
                	LevelSelectorActivity.getInstance().gameView.ball.setY(0);
                	LevelSelectorActivity.getInstance().gameView.ball.getVelocity().setX(0);
                	LevelSelectorActivity.getInstance().gameView.ball.getVelocity().setY(0);
                	LevelSelectorActivity.getInstance().gameView.ball.getOffset().setX(0);
                	LevelSelectorActivity.getInstance().gameView.ball.getOffset().setY(0);
                	LevelSelectorActivity.getInstance().gameView.launched = false;
                	LevelSelectorActivity.getInstance().gameView.savedLaunched = false;
                	
	                if (prefs.contains("value1")) {
	                	LevelSelectorActivity.getInstance().gameView.attempts = (int)prefs.getLong("value1", 0);
	                }
	                if (prefs.contains("value2")) {
	                	LevelSelectorActivity.getInstance().gameView.inputEnabled = prefs.getBoolean("value2", false);
	                }
	                if (prefs.contains("value3")) {
	                	LevelSelectorActivity.getInstance().gameView.savedInputEnabled = prefs.getBoolean("value3", false);
	                }
	                if (prefs.contains("value4")) {
	                	LevelSelectorActivity.getInstance().gameView.paused = prefs.getBoolean("value4", false);
	                }
	                if (prefs.contains("value5")) {
	                	LevelSelectorActivity.getInstance().gameView.atRest = prefs.getBoolean("value5", false);
	                }
	                if (prefs.contains("value6")) {
	                	LevelSelectorActivity.getInstance().gameView.startX = (int)prefs.getLong("value6", 0);
	                }
	                if (prefs.contains("value7")) {
	                	LevelSelectorActivity.getInstance().gameView.startY = (int)prefs.getLong("value7", 0);
	                }
	                if (prefs.contains("value8")) {
	                	LevelSelectorActivity.getInstance().gameView.prevX = prefs.getFloat("value8", 0);
	                }
	                if (prefs.contains("value9")) {
	                	LevelSelectorActivity.getInstance().gameView.prevY = prefs.getFloat("value9", 0);
	                }
                    // launched and savedLaunched are read inside this check too, so without a ball
                    // they keep their reset value false.
                    if (LevelSelectorActivity.getInstance().gameView.ball != null) {
		                if (prefs.contains("value10")) {
		                	LevelSelectorActivity.getInstance().gameView.ball.setX(prefs.getFloat("value10", 0));
		                }
		                if (prefs.contains("value11")) {
		                	LevelSelectorActivity.getInstance().gameView.ball.setY(prefs.getFloat("value11", 0));
		                }
		                if (prefs.contains("value12")) {
		                	LevelSelectorActivity.getInstance().gameView.ball.getVelocity().setX(prefs.getFloat("value12", 0));
		                }
		                if (prefs.contains("value13")) {
		                	LevelSelectorActivity.getInstance().gameView.ball.getVelocity().setY(prefs.getFloat("value13", 0));
		                }
		                if (prefs.contains("value14")) {
		                	LevelSelectorActivity.getInstance().gameView.ball.getOffset().setX(prefs.getFloat("value14", 0));
		                }
		                if (prefs.contains("value15")) {
		                	LevelSelectorActivity.getInstance().gameView.ball.getOffset().setY(prefs.getFloat("value15", 0));
		                }
		                if (prefs.contains("value16")) {
		                	LevelSelectorActivity.getInstance().gameView.launched = prefs.getBoolean("value16", false);
		                }
		                if (prefs.contains("value17")) {
		                	LevelSelectorActivity.getInstance().gameView.savedLaunched = prefs.getBoolean("value17", false);
		                }
                    }
	                // If no popup was open at pause, savedLaunched follows the saved launched and
	                // savedInputEnabled follows the saved inputEnabled. If one was open, the saved
	                // flags stay as they are.
	                if (!popupWasOpen) {
	                	LevelSelectorActivity.getInstance().gameView.savedLaunched = LevelSelectorActivity.getInstance().gameView.launched;
	                	LevelSelectorActivity.getInstance().gameView.savedInputEnabled = LevelSelectorActivity.getInstance().gameView.inputEnabled;
	                }
	                // Cleared after the copy above so the view resumes without a pending hit or
	                // start, and needsRebuild tells the view the state was reloaded.
	                LevelSelectorActivity.getInstance().gameView.launched = false;
	            	LevelSelectorActivity.getInstance().gameView.inputEnabled = false;
	            	LevelSelectorActivity.getInstance().gameView.needsRebuild = true;
                }
            }
        }
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // requestWindowFeature must come before any setContentView, and setContentView only runs
        // later in onResume.
        super.onCreate(savedInstanceState);
        // hide title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // hide status bar of the Android device
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent ev) {
        // Back closes an open popup and still passes the key on, so the default back handling also
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if (popup != null) {
        		if (popup.isShowing()) {
	        		popup.dismiss();
        		}
        	}
        }
        return super.onKeyDown(keyCode, ev);
    }

    @Override
    public void onPause() {
        // Sounds stop before the save. launched and bannerVisible are cleared only after the save,
        // so the saved launched keeps its value from before the pause.
        if (LevelSelectorActivity.getInstance() != null) {
        	if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
        		LevelSelectorActivity.getInstance().getSoundManager().stop();
        	}
            saveGameState();
            if (LevelSelectorActivity.getInstance().gameView != null) {
            	LevelSelectorActivity.getInstance().gameView.launched = false;        	
            }
            if (LevelSelectorActivity.getInstance().gameView != null) {
            	LevelSelectorActivity.getInstance().gameView.bannerVisible = false;
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
    	// The view is attached before restoreGameState reloads its fields, and super.onResume runs
    	// last.
    	attachGameView();
    	restoreGameState();
    	super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
    	// Resets the shared game view and drops gameLayout, so the next attachGameView builds a
    	// new container.
    	if (LevelSelectorActivity.getInstance() != null) {
    		if (LevelSelectorActivity.getInstance().gameView != null) {
    			LevelSelectorActivity.getInstance().gameView.reset();
    		}
    	}
        if (gameLayout != null) {
        	gameLayout.removeAllViewsInLayout();
        	gameLayout = null;
        }
        super.onStop();
    }
}
