/*
 * Builds a SoundPoolPlayer and loads six sounds, ids 0 to 5, each resolved through
 * getSoundResource. play, stop and release then pass straight through to that player.
 */
package app.ball.view;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

public class SoundManager {
   
   private MediaPlayer mediaPlayer = null;
   private ArrayList sounds = new ArrayList();
   private SoundPoolPlayer soundPool;
   
   public SoundManager(Context context) {

      sounds.clear();

      soundPool = new SoundPoolPlayer();
      soundPool.init(context);
      // Empties the id tables before the six loads, so the ids map exactly to the resources listed
      // below.
      soundPool.clear();

      soundPool.load(0, getSoundResource(0));
      soundPool.load(1, getSoundResource(1));
      soundPool.load(2, getSoundResource(2));
      soundPool.load(3, getSoundResource(3));
      soundPool.load(4, getSoundResource(4));
      soundPool.load(5, getSoundResource(5));
   }

   public void release() {
      if (soundPool != null) {
         soundPool.stop();
         soundPool.release();
      }
   }

   public void play(int soundID) {
      if (soundPool != null) {
         soundPool.play(soundID);
      }
   }

   public int getSoundResource(int id) {

      // Ids outside 0 to 5 give 0, which is not a valid Android resource id.
      return id == 0 ? R.raw.win
            : id == 1 ? R.raw.lose
            : id == 2 ? R.raw.udar_down
            : id == 3 ? R.raw.udar_perimtr
            : id == 4 ? R.raw.udar_wall
            : id == 5 ? R.raw.udar_glass
            : 0;
   }

   public void stop() {
      if (soundPool != null) {
         soundPool.stop();
      }
   }
}
