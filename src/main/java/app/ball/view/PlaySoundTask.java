/*
 * Plays sound 1, which SoundManager maps to the lose resource, and quietly skips it when the level
 * selector or its sound manager is missing.
 */
package app.ball.view;

   /**
    * Runnable to play the lose sound.
    * 
    */
class PlaySoundTask implements Runnable {

   final MainGameActivity in;

   PlaySoundTask(MainGameActivity activity) {
      this.in = activity;
   }

   public void run() {
      if (LevelSelectorActivity.getInstance() != null
            && LevelSelectorActivity.getInstance().getSoundManager() != null) {
         LevelSelectorActivity.getInstance().getSoundManager().play(1);
      }
   }
}
