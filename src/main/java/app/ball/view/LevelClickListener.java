/*
 * Passes the clicked view's id to the selector's onLevelButtonClicked, so one listener can serve
 * every level button.
 */
package app.ball.view;

import android.view.View;

class LevelClickListener implements View.OnClickListener {

   final LevelSelectorActivity activity;

   LevelClickListener(LevelSelectorActivity in) {
      this.activity = in;
   }

   @Override
   public void onClick(View v) {

      this.activity.onLevelButtonClicked(v.getId());
   }
}
