/*
 * Handles the click that leaves the game screen. It dismisses the activity's popup and plays sound
 * 4 through the shared level selector's sound manager. It then resets the shared game view and
 * removes it from this activity's layout before finishing.
 */
package app.ball.view;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final MainGameActivity activity;

    ExitClickListener(MainGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popup != null) {
            activity.popup.dismiss();
        }
        // Each shared object is null-checked separately, so a missing selector instance skips only
        // the sound and view cleanup, and the activity still finishes.
        if (LevelSelectorActivity.getInstance() != null) {
            if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
                LevelSelectorActivity.getInstance().getSoundManager().play(4);
            }

            if (LevelSelectorActivity.getInstance().gameView != null) {
                LevelSelectorActivity.getInstance().gameView.reset();
            }

            // Detach the shared game view from this activity's layout before finishing
            if (activity.gameLayout != null) {
                if (LevelSelectorActivity.getInstance().gameView != null) {
                    activity.gameLayout.removeView(LevelSelectorActivity.getInstance().gameView);
                }
            }
        }

        activity.finish();
        // The popup is cleared after finishing, so a repeated click does not dismiss it again.
        activity.popup = null;
    }
}
