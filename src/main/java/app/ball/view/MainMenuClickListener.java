/*
 * Handles the win popup's main-menu button. It records the level result, dismisses the popup,
 * plays sound 4, resets the shared game view and removes it from the layout, then finishes the
 * activity. returnRequested is cleared so the following pause saves the view's own state.
 */
package app.ball.view;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener {
	final private MainGameActivity activity;

	MainMenuClickListener(MainGameActivity activity) {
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
    			activity.gameLayout.removeView(LevelSelectorActivity.getInstance().gameView);
			}
		}
        activity.finish();
    }
}
