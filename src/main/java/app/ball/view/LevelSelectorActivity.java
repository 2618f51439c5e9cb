/*
 * Builds a level-selection grid of 120 buttons, keeps a best score for each level in
 * SharedPreferences, and serves as the hub that other screens reach through the static current
 * field. onCreate calls initViews, which reads screen metrics into LevelData, creates the sound
 * manager, game view and game thread, loads settings and scores, and lays out the buttons;
 * startAds runs after it. A button click picks a level, stores it in LevelData and runs
 * LevelLoadTask, and recordScore or completeLevel later saves the result and unlocks the next
 * level. The about popup and the history-deletion popup share the single popup field, which also
 * gates level clicks and the back key.
 */
package app.ball.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.tordeto.adinterface;

public class LevelSelectorActivity extends Activity {		
	/**
	 * Set to this at the end of initViews and returned by getInstance, so callers get null until
	 * the first onCreate has finished.
	 */
	public static LevelSelectorActivity current = null;

	private int tileSize;
    /**
     * Preference keys storage0 to storage119, one per level, indexed in step with bestScores and
     * levelButtons.
     */
    public String[] storageKeys;
	private Button[] levelButtons;
	/**
	 * Time of the previous level-button click in milliseconds, updated on every click, including
	 * clicks that are ignored.
	 */
	private long lastClickTime;
	/**
	 * Zero-based index of the level being played, used by recordScore, completeLevel and
	 * getLevelTitle.
	 */
	private int currentLevel = 0;
	private SharedPreferences prefs = null; 
	private SoundManager soundManager = null;
	/**
	 * Best score per level: -1 means no stored score, and 0 is written for the level after one
	 * just played. A value above 0 unlocks the next level on load and sets how many icons
	 * getStarDrawable draws.
	 */
	int[] bestScores; 	
	Dialog dialog = null;
	PopupWindow popup = null;
	Context context = this;
	public BallView 		gameView = null;
	public GameLoopThread 	gameThread = null;
	/**
	 * Text size at which ten digits just fit the screen width, as found by measureTextSize; the
	 * other text sizes are fractions of it.
	 */
	private float textScale = 1;
	/**
	 * Cache of six drawables indexed by icon count, filled lazily by getStarDrawable.
	 */
	private Drawable[] levelDrawables = null;
	/**
	 * When true, refreshLayout and onResume finish the activity; exitApp sets it.
	 */
	private boolean exitPending = false;

	/**
	 * Passes this activity to two setters of adinterface; onCreate calls it after initViews.
	 */
	private void startAds() {
		adinterface adg = new adinterface();
		adg.setinterface_ts(this);
		adg.setinterface_qsopen(this);
	}
	
	/**
	 * Binary-searches text sizes between 2 and 200 until the range is narrower than 0.5, which
	 * takes nine halvings. For example, if size 101 is too wide the upper bound drops to 101 and
	 * 51.5 is tried next. A non-positive maxWidth returns 0.
	 */
	private float measureTextSize(String text, int maxWidth)	{
		if (maxWidth <= 0) 
			return 0;
		
		Rect bounds = new Rect();
		TextView tv = new TextView(this);
		tv.setText(text);
		Paint p = tv.getPaint(); 
		float min = 2, max = 200, middle;
		while ((max - min) > 0.5f){
			middle = (min + max)/2;
			tv.setTextSize(middle);
			p.getTextBounds(text, 0, text.length(), bounds);
			// A width equal to maxWidth counts as too wide, and min only moves to sizes measured
			// strictly narrower, so the result is either such a size or the starting 2.
			if (bounds.width() >= maxWidth){
				max = middle;		    			
			}
			else
				min = middle;
		}		
		return min;
	}
	
	/**
	 * Returns a drawable showing level copies of the launcher icon in one row, or null when level
	 * is 0 or negative so the button shows no icon. Each icon count is built once and cached, so
	 * its bounds come from the size passed on the first call for that count.
	 */
	private Drawable getStarDrawable(int size, int level) {
		if (levelDrawables == null){
			levelDrawables = new Drawable[6];
			for(int i = 0; i < levelDrawables.length; i++)
				levelDrawables[i] = null;
		}
		
		if (level > 0){
			if (levelDrawables[level] == null){
				Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				// Each icon gets a cell 1.2 times its width, and the bitmap is two cells tall; the
				// row is drawn in the lower cell, which leaves the upper cell empty.
				int cellSize = (int)(b.getWidth() * 1.2);
				Bitmap rb = Bitmap.createBitmap(cellSize * level, cellSize*2, Bitmap.Config.ARGB_8888);
				Canvas rbCanvas = new Canvas(rb);
				for(int y = 0; y < 1; y++)
					for(int x = 0; x < level; x++)
						rbCanvas.drawBitmap(b, x*cellSize, (y+1)*cellSize, null);

				levelDrawables[level] = new BitmapDrawable(rb);
				// The display bounds scale the passed size by 1.3: for size 10 and three icons the
				// bounds are 39 by 26.
				size = (int)(size * 1.3f);
				levelDrawables[level].setBounds(0,0, size * level, size * 2);	
			}
			
			return levelDrawables[level];		
		}

		return null;
	}
	
	/**
	 * When the toast has a view, its message text gets the button background and the colour from
	 * the myTextColor string resource.
	 */
	private void showToast(String message){
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		if (toast.getView() != null) {
			TextView tv = (TextView)toast.getView().findViewById(android.R.id.message);
			tv.setBackgroundResource(R.drawable.hbutton_normal);
			tv.setTextColor(Color.parseColor(getString(R.string.myTextColor)));
		}
		toast.show();		
	}
	
	public static LevelSelectorActivity getInstance() {
		return current;
	}

	/**
	 * Ignores a click that comes within 1.5 seconds of the previous one or while a popup is open.
	 * Because the time is stored even for ignored clicks, a tap at 2000 ms after one at 1000 ms is
	 * dropped and restarts the wait. The level is the index of the button whose id matches, and an
	 * id that matches nothing falls back to level 0.
	 */
	final void onLevelButtonClicked(int viewId) {
		long clickTime = System.currentTimeMillis();
		if (clickTime > lastClickTime + 1500 && popup == null) {
			int levelId = 0;
            for(int i = 0; i < levelButtons.length; i++){
                if (levelButtons[i].getId() == viewId) {
                    levelId = i;
                    break;
                }
            }
			startLevel(levelId);
		}
		lastClickTime = clickTime;
	}	
	
	/**
	 * currentLevel is set first so that later score calls refer to this level; the method then
	 * plays sound 4, stores the level in LevelData and runs LevelLoadTask with this activity.
	 */
	private void startLevel(int levelId) {
		currentLevel = levelId;
		soundManager.play(4);
		LevelData.getInstance().setLevel(levelId);
		new LevelLoadTask(this).execute();
	}
	
	/**
	 * Joins the level string resource, a space and the one-based number, so index 0 gives the
	 * level text followed by 1.
	 */
	private String formatLevelTitle(int levelId) {
		return new StringBuilder(String.valueOf(getString(R.string.level))).append(" ").append(levelId + 1).toString();
	}
	
	private void initDisplay(){
		
	}
	
	/**
	 * Writes all 120 scores as longs under storageKeys and commits synchronously.
	 */
	private void saveScores(){
		SharedPreferences.Editor editor = prefs.edit();
		for(int i = 0; i < 8*15; i++)
			editor.putLong(storageKeys[i], bestScores[i]);					
		
		editor.commit();
	}
	/**
	 * A missing key and a stored value below -1 both become -1; the long is cast to int before the
	 * check.
	 */
	private void loadScores(){
		for(int i = 0; i < 8*15; i++){
			bestScores[i] = -1;
			if (prefs.contains(storageKeys[i])){
				bestScores[i] = (int)prefs.getLong(storageKeys[i], 0);
				if (bestScores[i] < -1)
					bestScores[i] = -1;
			}
		}						
	}
	/**
	 * Screen metrics must be stored in LevelData before the game thread, tile size and text scale
	 * are computed: LevelData.screenHeight and LevelData.screenWidth.
	 */
	private void initViews() {
		setContentView(R.layout.level_selector);		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);		
		LevelData.screenHeight = metrics.heightPixels;
		LevelData.screenWidth = metrics.widthPixels;		
		initDisplay();
		
		// The sound manager, game view and preferences are kept if they already exist, but the
		// game thread is replaced with a new one on every call.
		if (soundManager == null)
			soundManager  = new SoundManager(getBaseContext());
			
		if (gameView == null)
			gameView = new BallView(this);		
				
		gameThread = new GameLoopThread(gameView.getHolder(), LevelData.screenHeight);
		
		if (prefs == null)
			prefs = getSharedPreferences("SettingsBestGame", MODE_PRIVATE);
		
		storageKeys = new String[8*15];
		for(int i = 0; i < storageKeys.length; i++)
			storageKeys[i] = "storage" + i;		
		
		// Sound is on by default, and any stored value above 0 counts as on.
		int tmpSoundOn = 1;
		
		if (prefs.contains("SettingsBestGameSoundOn")){
			tmpSoundOn = (int)prefs.getLong("SettingsBestGameSoundOn", 1);
		}
		LevelData.getInstance().setMusicOn(tmpSoundOn > 0);
		
		// Speed defaults to 50, and a stored value is clamped to 1..100, the same range
		// setSpeedCoef enforces, before the frame delay is recomputed from it.
		int speedCoef = 50;
			if (prefs.contains("SettingsBestGameSpeedCoef")){
				speedCoef = (int)prefs.getLong("SettingsBestGameSpeedCoef", 50);
				if (speedCoef < 1)
					speedCoef = 1;
				if (speedCoef > 100)
					speedCoef = 100;
			}
		LevelData.getInstance().setLimit(speedCoef);
		gameThread.updateFrameDelay(LevelData.screenHeight);
		
		lastClickTime = 0;
		currentLevel = 0;
        bestScores = new int[8*15];
        loadScores();
        
		// Tile size is 3 percent of the screen width: a 720-pixel screen gives (int)21.6, which is
		// 21.
		tileSize = (int)(0.12f*LevelData.screenWidth/4.0f);
		
		
		// The measured scale is stored in LevelData so that other screens, such as ConfirmExit,
		// size their text from it.
		textScale = measureTextSize("0123456789", LevelData.screenWidth);
		LevelData.getInstance().setScale(textScale);
		
		// Button i goes into row i/4, so the 120 buttons fill rows 0 to 29 with four per row.
		TableRow[] trs = new TableRow[31];
		TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, 
                TableRow.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(1, 3, 1, 3);
        
        for(int i = 0; i < trs.length; i++){
        	trs[i] = new TableRow(this);
			trs[i].setOrientation(TableRow.HORIZONTAL);
			trs[i].setGravity(Gravity.CENTER);
			trs[i].setBackgroundColor(getResources().getColor(R.color.myBackgroundColor));
			trs[i].setLayoutParams(layoutParams);
        }

        TableLayout tlLayout = (TableLayout)findViewById(R.id.TableLayout01);

        levelButtons = new Button[8*15];        	
        TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, 
                TableRow.LayoutParams.WRAP_CONTENT);
        // Margins are 2 percent of the width on each side, so a cell is a quarter of the width
        // minus two margins: 720 pixels give a margin of 14 and a cell width of 152.
        int cellMargin = (int)(LevelData.screenWidth*0.02f);
        cellLayoutParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);                		

        int cellSize = (LevelData.screenWidth/4 - cellMargin*2);
        
        for(int i = 0; i < levelButtons.length; i++){
        	levelButtons[i] = new Button(this);
        	levelButtons[i].setLayoutParams(cellLayoutParams);
        	levelButtons[i].setGravity(Gravity.CENTER);
        	levelButtons[i].setText("" + (i+1));
        	// A button is seven tiles high, so a 21-pixel tile gives 147 pixels.
        	levelButtons[i].setHeight(tileSize*7);
			levelButtons[i].setWidth(cellSize);
        	// Ids start at 100000, which lets onLevelButtonClicked map a view id back to its
        	// index.
        	levelButtons[i].setId(100000 + i);
        	
        	// Text size shrinks on taller screens: 1.7, 1.0 or 0.5 tiles for heights up to 320, up
        	// to 1300, and above 1300.
        	if (LevelData.screenHeight <= 320)
        		levelButtons[i].setTextSize((int)(tileSize*1.7f));
        	else if (LevelData.screenHeight <= 1300)
        		levelButtons[i].setTextSize((int)(tileSize*1.0f));
        	else
            	levelButtons[i].setTextSize((int)(tileSize*0.5f));

       		levelButtons[i].setCompoundDrawables(null, getStarDrawable((int)(tileSize * 1), bestScores[i]), null, null);
       		
            // Level 0 is always enabled, and level i is dimmed to alpha 50 and disabled unless
            // level i-1 has a best score above 0.
            if (i > 0 && bestScores[i-1] <= 0){
            	levelButtons[i].getBackground().setAlpha(50);            		
        		levelButtons[i].setEnabled(false);
            }
                
        	levelButtons[i].setOnClickListener(new LevelClickListener(this));        	
 			trs[i/4].addView(levelButtons[i]);
        }				
        
	     for(int i = 0; i < trs.length; i++)
	    	 tlLayout.addView(trs[i], new TableRow.LayoutParams(
                    TableRow.LayoutParams.FILL_PARENT, 
                    TableRow.LayoutParams.WRAP_CONTENT));	
	     
	     // The exit button opens the dialog through ShowDialogListener, and its text is sized from
	     // the measured scale.
	     Button btn = 	(Button)findViewById(R.id.exitBtnBG);     
	     btn.setWidth((int)(LevelData.screenWidth*0.4f));
	     btn.setTextSize(textScale*0.45f);
	     btn.setOnClickListener(new ShowDialogListener(this));
	     
	     initAnalytics();
	     // current is set only after the whole grid is built, so callers of getInstance see the
	     // finished screen.
	     current = this;
	     exitPending = false;
	}
	/**
	 * Replaces any open popup with the about layout, which is 85 percent of the screen wide and
	 * 1.38 times as tall as wide (612 by 844 on a 720-pixel screen). The popup shows the app
	 * version, and its buttons go to VisitSiteListener and DismissDialogListener.
	 */
	private void showAboutPopup(){
    	 LayoutInflater inflater = (LayoutInflater) getBaseContext()
					.getSystemService(LAYOUT_INFLATER_SERVICE);
    	 View layout = inflater.inflate(R.layout.about,null);
 	    
 	    DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);		
		int maxWidth = metrics.widthPixels;
	    
 	    TextView infoText1 = (TextView) layout.findViewById(R.id.aboutInfo1);
 	    TextView infoText2 = (TextView) layout.findViewById(R.id.aboutInfo2);
        TextView infoText3 = (TextView) layout.findViewById(R.id.aboutInfo3);
        TextView infoText4 = (TextView) layout.findViewById(R.id.aboutInfo4);

 	   	int aboutPopupWidth = (int)(maxWidth * 0.85);
        int aboutPopupHeight = (int)(aboutPopupWidth * 1.38);
        int aboutWidth = (int)(maxWidth * 0.55);
        int aboutHeight = (int)(aboutWidth * 0.45);
 	        
        // Only one popup is tracked, so the old one is dismissed before the field is replaced.
        if (popup != null){
            popup.dismiss();
        	popup = null;
        }
        popup = new PopupWindow(layout, aboutPopupWidth, aboutPopupHeight);
        float scale = textScale*0.3f;
        
	    infoText1.setTextSize(scale);
	    infoText1.setText("version: " + getVersionName());
	    infoText2.setTextSize(scale);
		infoText2.setText("");
		infoText3.setTextSize(scale);
		infoText3.setText("");
		infoText4.setTextSize(scale);
		infoText4.setText("");

		
 	        
 	    Button visitSite = (Button)layout.findViewById(R.id.visitSite);
 	    visitSite.setOnClickListener(new VisitSiteListener(this));
 	    visitSite.setWidth(aboutWidth);
 	    visitSite.setHeight(aboutHeight);
 	    Button closeW = (Button)layout.findViewById(R.id.closeWindow);
 	    closeW.setOnClickListener(new DismissDialogListener(this));
 	    closeW.setWidth(aboutWidth);
 	    closeW.setHeight(aboutHeight);
 	    visitSite.setTextSize(textScale*0.3f);
         closeW.setTextSize(textScale*0.3f);
 	        	
 	    popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
     }
	
	/**
	 * Reads versionName from the package info and returns "no info" if the package lookup fails.
	 */
	private String getVersionName() {
		String versionName;
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionName = "no info";
		}

		return versionName;
	}
	
     /**
      * Uses the same sizing as the about popup for the history-deletion prompt: the delete button
      * goes to ResumeDialogListener and the close button to ClearDialogListener.
      */
     private void showDeleteConfirm(){
    	 LayoutInflater inflater = (LayoutInflater) getBaseContext()
 				.getSystemService(LAYOUT_INFLATER_SERVICE);
    	 View layout = inflater.inflate(R.layout.confirm_delete,null);
 	    
 	    DisplayMetrics metrics = new DisplayMetrics();
 		getWindowManager().getDefaultDisplay().getMetrics(metrics);		
 		int maxWidth = metrics.widthPixels;
 	    
 	    final TextView infoText = (TextView) layout.findViewById(R.id.confirmDeleteInfo);
 	    
        
 	   int confirmPopupWidth = (int)(maxWidth * 0.85);
       int confirmPopupHeight = (int)(confirmPopupWidth * 1.38);
       int buttonWidth = (int)(maxWidth * 0.55);
       int buttonHeight = (int)(buttonWidth * 0.45);
 	        
       if (popup != null){
           popup.dismiss();
       	popup = null;
       }
       popup = new PopupWindow(layout, confirmPopupWidth, confirmPopupHeight);
       float scale = textScale*0.3f;
       
       infoText.setTextSize(scale);
		
 	        
       Button btnDelete = (Button)layout.findViewById(R.id.confirmDeleteButton);
 	   btnDelete.setOnClickListener(new ResumeDialogListener(this));
	   btnDelete.setWidth(buttonWidth);
	   btnDelete.setHeight(buttonHeight);
	   
 	   Button btnClose = (Button)layout.findViewById(R.id.closeWindow);
 	   btnClose.setOnClickListener(new ClearDialogListener(this));
 	   btnClose.setWidth(buttonWidth);
 	   btnClose.setHeight(buttonHeight);
 	   btnDelete.setTextSize(textScale*0.3f);
       btnClose.setTextSize(textScale*0.3f);
 	        
 	   popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
     }
     
     
     private void initAnalytics(){
         
     }

	/**
	 * Flags the shared game view for a rebuild through the static instance, then opens
	 * MainGameActivity.
	 */
	final void startMainGame() {		
		LevelSelectorActivity.getInstance().gameView.needsRebuild = true;
		startActivity(new Intent(this, MainGameActivity.class));
	}

	/**
	 * Called by the back key when no popup is showing.
	 */
	private void showExitConfirm() {
		startActivity(new Intent(this, ConfirmExit.class));
	}

    /**
     * Finishes this activity only if exitApp has set exitPending.
     */
    public void refreshLayout() {
		if (exitPending) {
			finish();
		}
    }

	/**
	 * Keeps the higher of the new and stored scores for currentLevel and redraws its icons; with a
	 * stored 1 and a new 3, the button shows three icons. It then unlocks the next level, even
	 * when the score did not beat the stored one, raises a -1 there to 0, and saves all scores.
	 */
	public void recordScore(int score) {		
		if (score > bestScores[currentLevel] ){
			bestScores[currentLevel] = score;
	   		levelButtons[currentLevel].setCompoundDrawables(null, getStarDrawable(tileSize, score), null, null);
		}
		if (currentLevel + 1 < 8*15){
			levelButtons[currentLevel+1].getBackground().setAlpha(255);
			levelButtons[currentLevel+1].setEnabled(true);
			if (bestScores[currentLevel + 1] < 0)
				bestScores[currentLevel + 1] = 0; 
		}
		saveScores();
	}

	/**
	 * Stores 1 or 0 under the key that initViews reads, where any value above 0 counts as on;
	 * LevelData is not changed here.
	 */
	public void setSoundOn(boolean on) {
		SharedPreferences.Editor editor = prefs.edit();
		if (on)
			editor.putLong("SettingsBestGameSoundOn", 1);
		else
			editor.putLong("SettingsBestGameSoundOn", 0);
			
		editor.commit();
	}

	/**
	 * After saving, moves to the next level unless this is already the last one (index 119), in
	 * which case the last level starts again.
	 */
	public void completeLevel(int score) {
	    recordScore(score);
		if (currentLevel < 8*15 - 1)
			currentLevel++;
		
		startLevel(currentLevel);
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	/**
	 * Clamps the value to 1..100 (150 becomes 100), saves it, and applies it to LevelData and the
	 * game thread's frame delay in the same order as initViews.
	 */
	public void setSpeedCoef(int speedCoef) {
		if (speedCoef < 1)
			speedCoef = 1;
		if (speedCoef > 100)
			speedCoef = 100;
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("SettingsBestGameSpeedCoef", speedCoef);		
		editor.commit();
		
		LevelData.getInstance().setLimit(speedCoef);
		gameThread.updateFrameDelay(LevelData.screenHeight);
	}

	public int getCurrentLevel() {
		return currentLevel;
	}		

	/**
	 * Creates the preferences handle if it is missing, so the method also works before initViews
	 * has run.
	 */
	public void saveGameFinished(int value){
		if (prefs == null)
			prefs = getSharedPreferences("SettingsBestGame", MODE_PRIVATE);
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("gameFinishedBestGameMainGame", value);
		editor.commit();
	}	
	
	public String getLevelTitle(){
		return formatLevelTitle(currentLevel);
	}
	
	/**
	 * Resets every score to -1 and removes the icons, because getStarDrawable returns null for 0.
	 * Since every previous score is now -1, only level 0 stays enabled. The scores are then saved
	 * and a toast confirms the reset.
	 */
	public void clearHistory(){
		for(int i = 0; i < 8*15; i++){
			bestScores[i] = -1;
	   		levelButtons[i].setCompoundDrawables(null, getStarDrawable(tileSize, 0), null, null);
			if (i > 0 && bestScores[i-1] <= 0){
            	levelButtons[i].getBackground().setAlpha(50);            		
            	levelButtons[i].setEnabled(false);
            }
			else{
				levelButtons[i].getBackground().setAlpha(255);
				levelButtons[i].setEnabled(true);
			}
		}
		saveScores();
		showToast(getString(R.string.historyCleared));
	}
	
	/**
	 * Clears the running flag, then joins the thread and repeats the join after each interrupt
	 * until it returns, which blocks the calling thread.
	 */
	public void stopGameThread(){
		gameThread.setRunning(false);
		boolean retry = true;
		while (retry) {
			try {
				gameThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}			
	}
	

	/**
	 * refreshLayout reads exitPending and finishes the activity.
	 */
	public void exitApp(){
		exitPending = true;
		refreshLayout();
	}
	
	/**
	 * Returns the stored finished value, or 2 if none is stored; onResume writes 2 on every
	 * resume.
	 */
	public int getGameFinished(){
		if (prefs == null)
			prefs = getSharedPreferences("SettingsBestGame", MODE_PRIVATE);
		
		long v = 2;
		if (prefs.contains("gameFinishedBestGameMainGame")){
			v = prefs.getLong("gameFinishedBestGameMainGame", 2);
		}
		return (int)v;
	}	
	
	@Override
	public void onCreate(Bundle s) {
		super.onCreate(s);
		initViews();
		startAds();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.my_menu, menu);	    
	    return true;
	}
	
	@Override
	protected void onDestroy()  {
		if (soundManager != null) {
			soundManager.release();
			soundManager = null;
		}
		super.onDestroy();
		stopGameThread();
			
		System.runFinalizersOnExit(true);
		System.exit(0);
	}
	
   @Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popup != null) {
				popup.dismiss();
        		popup = null;
			}
			else{
				showExitConfirm();
			}
			return false;
		}		
		return super.onKeyDown(keyCode, msg);
	}  	

   
   @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {		    
		    case R.id.deleteHistoryMenuBG:
		        showDeleteConfirm();
		        return true;
	        case R.id.aboutMenuBG:
	        	showAboutPopup();
		        return true;
	        case R.id.settingsmenuMenuBG:
	        	final Intent intent = new Intent(this, Settings.class);
	    	   	startActivity(intent);
	    	  return true;
		   
	        case R.id.exitMenuBG:
	        	exitApp();
		        return true;
	        default:
		        return false;
	    }
	}
	


	@Override
	public void onPause() {
		super.onPause();		  
	}

	@Override	
	public void onResume() {
		if (exitPending) {
            finish();
        }
		
					
		saveGameFinished(2);
		super.onResume();
	}
		
	@Override	
	protected void onStart() {
		super.onStart();
	}
	
	@Override	
	protected void onStop() {
		super.onStop();
	}
}
