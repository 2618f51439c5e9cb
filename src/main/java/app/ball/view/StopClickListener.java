/*
 * Closes the game popup, plays sound 4 and resumes the game view. It checks the selector, its
 * sound manager and the game view separately, so any missing one is skipped, and it always clears
 * the popup field last.
 */
package app.ball.view;

import android.view.View;

/***
 * Listener that dismisses the popup and calls resume on the game view.
 * 
 */
class StopClickListener implements View.OnClickListener {
   
   final MainGameActivity activity;
   
   StopClickListener(MainGameActivity activity) {
     this.activity = activity;
   }

   public void onClick(View arg0) {
      if (this.activity.popup != null) {
         this.activity.popup.dismiss();
      }
      if (LevelSelectorActivity.getInstance() != null) {
         if (LevelSelectorActivity.getInstance().getSoundManager() != null) {
            LevelSelectorActivity.getInstance().getSoundManager().play(4);
         }
         if (LevelSelectorActivity.getInstance().gameView != null) {
            LevelSelectorActivity.getInstance().gameView.resume();
         }
      }
      this.activity.popup = null;
   }
}
