package app.ball.view;

   /***
    * Runnable for LevelLoadTask to start the main game.
    * 
    */
   class LoadRefreshRunnable implements Runnable {

      final LevelLoadTask in;

      LoadRefreshRunnable(LevelLoadTask in) {
         this.in = in;
      }

      /**
       * Posted through runOnUiThread by LevelLoadTask.doLoad, so it runs on the UI thread.
       */
      public void run() {

         this.in.activity.startMainGame();
      }
   }
