/*
 * Handles the win popup's next-level button. It resets the game view, removes it from the layout,
 * sets its state to 2 and flags it for a rebuild. It then sets returnRequested, so the pause that
 * follows saves code 2.
 */
package app.ball.view;

import android.view.View;

class NextLevelClickListener implements View.OnClickListener {
	final private MainGameActivity activity;

	NextLevelClickListener(MainGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	if (activity.popup != null) {
        	activity.popup.dismiss();
        }
		if (LevelSelectorActivity.getInstance() != null) {
			if (LevelSelectorActivity.getInstance().gameView != null) {
    			LevelSelectorActivity.getInstance().gameView.reset();
    			activity.gameLayout.removeView(LevelSelectorActivity.getInstance().gameView);
    			LevelSelectorActivity.getInstance().gameView.state = 2;
    			LevelSelectorActivity.getInstance().gameView.needsRebuild = true;
    			LevelSelectorActivity.getInstance().gameView.bannerVisible = false;
    		}
    	}
    	activity.returnRequested = true;
        activity.finish();
        // finish only schedules the close, so unlockLevel still runs and passes the stored stars
        // to the level selector.
        activity.unlockLevel();
    }
}
