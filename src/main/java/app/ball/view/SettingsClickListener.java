/*
 * Each click flips the sound setting through Settings.toggleSound, so two clicks return it to
 * where it started.
 */
package app.ball.view;

import android.view.View;

/**
 * 
 * Listener to toggle sound setting.
 */
class SettingsClickListener implements View.OnClickListener {
   final Settings settings;

   SettingsClickListener(Settings settings) {
      this.settings = settings;
   }

   @Override
   public void onClick(View arg0) {
      this.settings.toggleSound();
   }
}
