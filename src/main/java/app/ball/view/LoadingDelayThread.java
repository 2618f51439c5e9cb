package app.ball.view;

import android.content.Intent;

class LoadingDelayThread extends Thread {
   
   int elapsed = 0;
   final LoadingActivity activity;

   LoadingDelayThread(LoadingActivity activity) {
     this.activity = activity;
   }

   @Override
   public void run() {
      try {
         super.run();

         // 15 steps of 100 ms, about 1.5 s.
         while (elapsed < 1500) {
            sleep(100);
            elapsed += 100;
         }
      } catch (Exception exc) {
         System.out.println("EXc=" + exc);
      } finally {
         // In finally, so the selector opens and this screen closes even if the wait throws. A
         // screen re-created meanwhile leaves that to its new instance's own thread.
         if (!this.activity.isChangingConfigurations()) {
            Intent intent = new Intent(this.activity, LevelSelectorActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
         }
      }
   }
}
