package app.ball.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/***
 * Listener for the about popup's Visit site button: opens the url string.
 * 
 */
class VisitSiteListener implements View.OnClickListener {

   final LevelSelectorActivity activity;

   VisitSiteListener(LevelSelectorActivity in) {
      this.activity = in;
   }

   public void onClick(View arg0) {
      Uri site = Uri.parse(this.activity.getString(R.string.url));
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, site));
   }
}
