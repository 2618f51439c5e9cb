package app.ball.view;

/***
 * Runnable that calls showLosePopup.
 * 
 */
class GameRestartTask implements Runnable {
   
   final MainGameActivity activity;
      private final boolean result;
      
      GameRestartTask(MainGameActivity activity, boolean result) {
        this.activity = activity;
        this.result = result;
      }

      /**
       * Hands the stored flag to showLosePopup on whatever thread runs this task.
       */
      public void run() {
         this.activity.showLosePopup(result);
      }
   }
