package app.ball.view;

import android.view.View;

   class QuitClickListener implements View.OnClickListener {
      
      final MainGameActivity activity;
      
      QuitClickListener(MainGameActivity activity) {
        this.activity = activity;
      }

      public void onClick(View arg0) {
         if (this.activity.popup != null) {
            this.activity.popup.dismiss();
         }
         if (LevelSelectorActivity.getInstance() != null) {
            // Stop and remove game view:
            if (LevelSelectorActivity.getInstance().gameView != null) {
               // Same steps as RestartClickListener before the view is removed.
               LevelSelectorActivity.getInstance().getSoundManager().play(4);
               LevelSelectorActivity.getInstance().gameView.bannerVisible = false;
               LevelSelectorActivity.getInstance().gameView.reset();

               // The view is detached only after it is reset. The activity finishes even
               // without a selector or game view.
               this.activity.gameLayout.removeView(
                     LevelSelectorActivity.getInstance().gameView);
            }
         }
         this.activity.finish();
      }
   }
