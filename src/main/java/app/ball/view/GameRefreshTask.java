package app.ball.view;

   /**
    * 
    * Runnable that calls showWinPopup.
    */
class GameRefreshTask implements Runnable {

   final MainGameActivity activity;
   private final boolean result;
   private final int text;

   GameRefreshTask(MainGameActivity activity, boolean result, int text) {
      this.activity = activity;
      this.result = result;
      this.text = text;
   }

   /**
    * Hands the stored result flag and int text to showWinPopup on whatever thread runs this task.
    */
   public void run() {
      this.activity.showWinPopup(this.result, this.text);
   }
}
