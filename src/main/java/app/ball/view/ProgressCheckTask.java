package app.ball.view;

/***
 * Runnable that dismisses and clears the game screen's popup.
 * 
 */
class ProgressCheckTask implements Runnable {
   
   final MainGameActivity activity;

   ProgressCheckTask(MainGameActivity in) {
     this.activity = in;
   }

   public void run() {
      if (this.activity.popup != null) {
         this.activity.popup.dismiss();
         this.activity.popup = null;
      }
   }
}
