/*
 * Calls exitApp only while the selector has no popup open; while a popup is showing, the click
 * does nothing.
 */
package app.ball.view;

import android.view.View;

class ShowDialogListener implements View.OnClickListener {
   
   final LevelSelectorActivity activity;

   ShowDialogListener(LevelSelectorActivity in) {
     this.activity = in;
   }

   public void onClick(View arg0) {
      if (this.activity.popup == null) {
         this.activity.exitApp();
      }
   }
}
