/*
 * Shows a loading dialog on the UI thread before the task runs. From the background thread it
 * posts a runnable that starts the main game on the UI thread, and it dismisses the dialog when
 * the task finishes.
 */
package app.ball.view;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.TextView;

public class LevelLoadTask extends AsyncTask<Void, Void, String> {
   
   final LevelSelectorActivity activity;
   
   protected LevelLoadTask(LevelSelectorActivity in) {
      this.activity = in;
   }

   protected String doLoad(Void[] params) {

      this.activity.runOnUiThread(new LoadRefreshRunnable(this));
      // The null result is only passed on to the superclass in onLoadFinished.
      return null;
   }

   protected void onLoadFinished(String result) {
      super.onPostExecute(result);

      this.activity.dialog.dismiss();
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();

      // The dialog is created once and reused; later runs only refresh its title and text.
      if (this.activity.dialog == null) {
         this.activity.dialog = new Dialog(this.activity.context, R.style.myBackgroundStyle);
         this.activity.dialog.setContentView(R.layout.my_custom_dialog);
      }
      this.activity.dialog.setTitle(this.activity.getLevelTitle());
      TextView txt = (TextView) this.activity.dialog.findViewById(R.id.text);
      txt.setText(this.activity.getString(R.string.loading));
      this.activity.dialog.show();
   }

   @Override
   protected String doInBackground(Void... params) {
      return doLoad(params);
   }

   @Override
   protected void onPostExecute(String result) {
      onLoadFinished(result);
   }
}
