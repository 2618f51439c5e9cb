/*
 * Follows the launch path: LoadingActivity must finish on its own and start LevelSelectorActivity,
 * whose table must hold 120 buttons labelled 1 to 120 in row order, with only the first enabled.
 */
package app.ball.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheLevelGridWithOnlyLevelOneOpen() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Polls up to 40 times, sleeping 100 ms each time, for the loading screen to finish, since
        // it finishes on its own.
        for (int i = 0; i < 40 && !loading.isFinishing(); i++) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(LevelSelectorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        ActivityController<LevelSelectorActivity> controller =
                Robolectric.buildActivity(LevelSelectorActivity.class, next).setup();
        LevelSelectorActivity selector = controller.get();
        try {
            TableLayout table = (TableLayout) selector.findViewById(R.id.TableLayout01);
            int buttons = 0;
            for (int r = 0; r < table.getChildCount(); r++) {
                TableRow row = (TableRow) table.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    Button b = (Button) row.getChildAt(c);
                    assertEquals(String.valueOf(buttons + 1), b.getText().toString());
                    // Only the first button is enabled, because no best scores are stored yet.
                    assertEquals(buttons == 0, b.isEnabled());
                    buttons++;
                }
            }
            assertEquals(120, buttons);
        } finally {
            // The selector starts its game thread when it is built; stopping it in finally keeps
            // the loop from running after a failed assertion.
            selector.gameThread.setRunning(false);
        }
    }
}
