/*
 * Closes the game popup, plays sound 4 if a sound manager exists, resets the game view if one
 * exists, and then clears the popup field.
 */
package app.ball.view;

import android.view.View;

   class ResumeClickListener implements View.OnClickListener {
      
      final MainGameActivity activity;
      
      ResumeClickListener(MainGameActivity activity) {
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
               // Same steps as StopClickListener, but restarts the level instead of resuming it.
               LevelSelectorActivity.getInstance().gameView.reset();
            }
         }
         // This runs even when the selector is gone, so after any click the field is null.
         this.activity.popup = null;
      }
   }
