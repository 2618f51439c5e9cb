/*
 * On Yes, sets exitRequested on ConfirmExit, has the level selector singleton (which must exist)
 * exit the app, and then finishes the confirm screen.
 */
package app.ball.view;

import android.view.View;

/***
 * Listener to answer Yes to confirm exit popup.
 * 
 */
class ExitConfirmListener implements View.OnClickListener {
   
   final ConfirmExit activity;
   
   ExitConfirmListener(ConfirmExit in) {
     this.activity = in;
   }

   @Override
   public void onClick(View arg0) {
      this.activity.exitRequested = true;

      LevelSelectorActivity.getInstance().exitApp();
      activity.finish();
   }
}
