/*
 * Clears the selector's history on every click, then closes and nulls any open popup; history is
 * cleared even when no popup is showing.
 */
package app.ball.view;

import android.view.View;

class ResumeDialogListener implements View.OnClickListener {
   
   final LevelSelectorActivity activity;

   ResumeDialogListener(LevelSelectorActivity in) {
     this.activity = in;
   }

   public void onClick(View arg0) {

      this.activity.clearHistory();

      if (this.activity.popup != null) {
         this.activity.popup.dismiss();
         this.activity.popup = null;
      }
   }
}
