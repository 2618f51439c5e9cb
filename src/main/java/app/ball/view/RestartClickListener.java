package app.ball.view;

import android.view.View;

/**
 * 
 * Listener for the restart level action.
 */
class RestartClickListener implements View.OnClickListener {
   
   final MainGameActivity activity;
   
   RestartClickListener(MainGameActivity activity) {
     this.activity = activity;
   }

   public void onClick(View arg0) {
      // The popup is dismissed but the field keeps its reference.
      if (this.activity.popup != null) {
         this.activity.popup.dismiss();
      }
      if (LevelSelectorActivity.getInstance() != null) {
         if (LevelSelectorActivity.getInstance().gameView != null) {
            // Plays sound 4, hides the banner and restarts the level. The sound manager is
            // not null-checked, so it must exist.
            LevelSelectorActivity.getInstance().getSoundManager().play(4);
            LevelSelectorActivity.getInstance().gameView.bannerVisible = false;
            LevelSelectorActivity.getInstance().gameView.reset();
         }
      }
   }
}
