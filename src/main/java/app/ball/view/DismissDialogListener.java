/*
 * Dismisses LevelSelectorActivity's popup on a click and then clears the field; with no popup
 * open, the click does nothing.
 */
package app.ball.view;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
   
   final LevelSelectorActivity activity;

   DismissDialogListener(LevelSelectorActivity in) {
     this.activity = in;
   }

   public void onClick(View arg0) {
      if (this.activity.popup != null) {
         this.activity.popup.dismiss();
         this.activity.popup = null;
      }
   }
}
