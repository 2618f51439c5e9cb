/*
 * Handles the win popup's repeat button. It records the level result, dismisses the popup, plays
 * sound 4 and resets the game view. Unlike the main-menu button, it keeps the activity open and
 * the view in its layout.
 */
package app.ball.view;

import android.view.View;

class RepeatLevelClickListener implements View.OnClickListener {
	final private MainGameActivity activity;

	RepeatLevelClickListener(MainGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.recordLevelResult();
    	if (activity.popup != null) {
        	activity.popup.dismiss();
        }
    	activity.returnRequested = false;
		if (LevelSelectorActivity.getInstance() != null) {
			if (LevelSelectorActivity.getInstance().gameView != null) {
	    		LevelSelectorActivity.getInstance().getSoundManager().play(4);
	    		LevelSelectorActivity.getInstance().gameView.bannerVisible = false;
		        LevelSelectorActivity.getInstance().gameView.reset();
			}
		}
    }
}
