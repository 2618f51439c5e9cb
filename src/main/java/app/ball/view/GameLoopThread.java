package app.ball.view;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

   public class GameLoopThread extends Thread {
   
      private static final String TAG = GameLoopThread.class.getSimpleName();
      private SurfaceHolder holder;
      private boolean started = false;
      private volatile boolean running;
      private float frameDelay;
   
      /**
       * Computes the first frame delay at once, so LevelData must already hold its limit.
       */
      public GameLoopThread(SurfaceHolder holder, int height) {
         this.holder = holder;
         updateFrameDelay(height);
   
         started = false;
      }
   
      /**
       * Height must be positive for a finite delay. For example, limit 50 gives 11.999 from the
       * polynomial.
       */
      public void updateFrameDelay(int height) {
         // Converts X to the frame delay using
         // Y=0.003133X^(2)-0.670006X+37.666873, then scales it
         // by the screen height relative to 1280.
         //
         int x = LevelData.getInstance().getLimit();
         // Truncated to whole milliseconds before scaling, so 11.999 becomes 11.
         frameDelay = (int) (0.003133 * x * x - 0.670006 * x + 37.666873);
   
         // Shorter screens get a longer delay. Height 640 multiplies by sqrt(2), so 11 becomes
         // about 15.56.
         frameDelay = (float) (frameDelay * Math.sqrt(1280.0f / height));
      }
   
      /**
       * This method tells the GameLoopThread whether to keep on running
       */
      public void setRunning(boolean run) {
         // The loop checks this flag before each frame and before each update. Clearing it ends
         // run() after the current frame.
         running = run;
      }
   
      public boolean isStarted() {
         return started;
      }
   
      /**
       * onDraw is called directly on the game view with the locked canvas, which this lint check
       * would otherwise flag.
       */
      @SuppressLint("WrongCall")
      @Override
      public void run() {
         // Mark game as running.
         started = true;
   
         Log.d(TAG, "Starting game loop");
   
         // Continually draw current state until thread is no longer running.
         //
         while (running) {
            Canvas canvas = null;
            try {
               // The finally block posts any locked canvas, even if drawing throws, so the surface
               // is not left locked.
               canvas = holder.lockCanvas();
               // Update, draw and the sleep all run while holding the holder's lock.
               synchronized (holder) {
                  long time = System.currentTimeMillis();
                  int drawsLapsed = 0;
   
                  // Advance the game state before drawing.
                  //
                  if (running) {
                     LevelSelectorActivity.getInstance().gameView.update();
                  }
   
                  // Call game view to draw the current state of the game.
                  if (running) {
                     LevelSelectorActivity.getInstance().gameView.onDraw(canvas);
                  }
                  time = System.currentTimeMillis() - time;
   
                  int waitTime;
                  // Remaining frame budget in ms. A delay of 15.56 and a 5 ms frame gives a 10 ms
                  // sleep.
                  waitTime = (int) (frameDelay - time);
   
                  if (waitTime > 0) {
                     try {
                        // Sleep in time diff (in millis).
                        Thread.sleep(waitTime);
                     } catch (InterruptedException e) {
                     }
                  }
   
                  // Maybe we took too long in onDraw() so need to make up time
                  // by calculating new position a few extra times.
                  while (waitTime < 0 && drawsLapsed < 200) {
                     if (running) {
                        LevelSelectorActivity.getInstance().gameView.update();
                     }
                     drawsLapsed++;
                     waitTime += frameDelay;
                  }
               }
            } finally {
               // Delivers and posts the just painted canvas:
               if (canvas != null) {
                  holder.unlockCanvasAndPost(canvas);
               }
            }
         }
   
         Log.d(TAG, "Finishing game loop");
      }
   }
