/*
 * Holds a MainGameActivity and a sound flag fixed at construction; run passes that flag to
 * showLosePopup on whichever thread runs the task.
 */
package app.ball.view;

/***
 * Runnable that calls showLosePopup.
 * 
 */
class GameRestartTask implements Runnable {
   
   final MainGameActivity activity;
      private final boolean sound;
      
      GameRestartTask(MainGameActivity activity, boolean sound) {
        this.activity = activity;
        this.sound = sound;
      }

      public void run() {
         this.activity.showLosePopup(sound);
      }
   }
