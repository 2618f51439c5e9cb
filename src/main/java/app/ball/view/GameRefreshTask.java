package app.ball.view;

   /**
    * 
    * Runnable that calls showWinPopup.
    */
class GameRefreshTask implements Runnable {

   final MainGameActivity activity;
   private final boolean sound;
   private final int numberOfStars;

   GameRefreshTask(MainGameActivity activity, boolean sound, int numberOfStars) {
      this.activity = activity;
      this.sound = sound;
      this.numberOfStars = numberOfStars;
   }

   /**
    * Hands the stored sound flag and star count to showWinPopup on whatever thread runs this task.
    */
   public void run() {
      this.activity.showWinPopup(this.sound, this.numberOfStars);
   }
}
