/*
 * Shows the loading layout and starts a LoadingDelayThread that is given this activity.
 */
package app.ball.view;

import android.app.Activity;
import android.os.Bundle;

public class LoadingActivity extends Activity {
	@Override
	public void onCreate(Bundle s) {
		super.onCreate(s);
		setContentView(R.layout.loading_activity);
		
		new LoadingDelayThread(this).start();
	}
}
