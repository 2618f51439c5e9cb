/*
 * Wraps a SoundPool keyed by small caller-chosen ids. load records each id along with the sample
 * id SoundPool returns, and play looks that sample up and starts it. init must run first, because
 * it creates the pool, the id map and the audio manager. Playback is skipped while LevelData
 * reports music off, and play blocks the calling thread while it retries.
 */
package app.ball.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Vector;

public class SoundPoolPlayer {

   private SoundPool soundPool;
   private HashMap soundIds;

   private Vector loadedIds = new Vector();
   private Context context;
   private AudioManager audioManager;
   private int lastStreamId = -1;

   public int load(int id, int srcRsc) {
      this.loadedIds.add(id);
      int result = this.soundPool.load(context, srcRsc, 1);
      this.soundIds.put(id, result);
      return result;
   }

   public void clear() {
      this.loadedIds.clear();
      this.soundIds.clear();
   }

   public void play(int soundID) {
      if (!LevelData.getInstance().isMusicOn()) {
         return;
      }

      if (!loadedIds.contains(soundID)) {
         return;
      }

      // Volume is the ring stream's level divided by its maximum; for example, 5 of 7 gives about
      // 0.71 on both channels.
      float volume = ((float) audioManager
            .getStreamVolume(AudioManager.STREAM_RING) / (float) audioManager
            .getStreamMaxVolume(AudioManager.STREAM_RING));

      // With ids 0 to 5 loaded, the map holds six entries, so every loaded id passes this check.
      if (soundID >= 0 & soundID < this.soundIds.size()) {

         int soundIdx = (Integer) soundIds.get(soundID);

         lastStreamId = playWithRetry(soundIdx, volume, volume, 1, 0, 1f);
      }
   }

   /***
    * Loops until SoundPool has loaded (or until too long a time has lapsed).
    * 
    * @return the stream ID
    */
   private int playWithRetry(int soundID, float leftVolume, float rightVolume,
         int priority, int loop, float rate) {
      int result = 0;
      // Tries up to 50 times, 100 ms apart, for about five seconds; SoundPool.play returns 0 when
      // it cannot start the sample, such as before loading completes.
      int i = 50;

      while (result == 0 && i > 0) {
         try {
            result = this.soundPool.play(soundID, leftVolume, rightVolume,
                  priority, loop, rate);
         } catch (Exception exc) {
            exc.printStackTrace();
            return 0;
         }
         sleep(100);
         i--;
      }

      return result;
   }

   private void sleep(int millis) {
      try {
         Thread.sleep(millis);
      } catch (Exception exc) {
         exc.printStackTrace();
      }
   }

   @SuppressLint("UseSparseArrays")
   public void init(Context ctxInput) {
      this.context = ctxInput;
      // Allows at most 20 streams at once, on the music stream.
      soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
      this.soundIds = new HashMap();
      audioManager = (AudioManager) this.context
            .getSystemService(Context.AUDIO_SERVICE);
   }

   public void release() {
      soundPool.release();
      soundPool = null;
   }

   public void stop() {
      if (lastStreamId != -1) {
         soundPool.stop(lastStreamId);
      }
   }
}
