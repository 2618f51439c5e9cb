package app.ball.view;

import android.view.View;

/***
 * Listener to answer No to confirm exit popup.
 * 
 */
class ExitCancelListener implements View.OnClickListener {
   
   final ConfirmExit activity;
   
   ExitCancelListener(ConfirmExit in) {
     this.activity = in;
   }

   @Override
   public void onClick(View arg0) {
      // Only closes the popup. exitRequested stays unchanged and exitApp is not called.
      this.activity.finish();
   }
}
