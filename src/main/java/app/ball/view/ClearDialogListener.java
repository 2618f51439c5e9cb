/*
 * Closes the level selector's open popup on a click and nulls the field, so later popup == null
 * checks treat it as closed.
 */
package app.ball.view;

import android.view.View;

class ClearDialogListener implements View.OnClickListener {

   final LevelSelectorActivity activity;

   ClearDialogListener(LevelSelectorActivity in) {
      this.activity = in;
   }

   public void onClick(View arg0) {

      if (this.activity.popup != null) {
         this.activity.popup.dismiss();
         this.activity.popup = null;
      }
   }
}
