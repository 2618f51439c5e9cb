package app.ball.view;

/***
 * Runnable that reads the game view's active state.
 * 
 */
class ProgressCheckTask implements Runnable {
   
   final MainGameActivity activity;

   ProgressCheckTask(MainGameActivity in) {
     this.activity = in;
   }

   public void run() {
      // Skips the read when no selector instance exists.
      if (LevelSelectorActivity.getInstance() != null) {
         boolean active = LevelSelectorActivity.getInstance().gameView.active;
      }
   }
}
