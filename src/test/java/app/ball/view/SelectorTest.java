/*
 * Drives LevelSelectorActivity under Robolectric through its level grid, options menu, popups and
 * the Back key. Best scores and settings are written to the SettingsBestGame preferences before
 * each selector is built, and setUp clears the LevelData singleton so values come from those
 * preferences. Private fields of the game thread and the sound manager are read by reflection, to
 * show that settings reach the parts of the game that use them.
 */
package app.ball.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 11 to 14: the level grid, its options menu, exit and Back. */
@RunWith(RobolectricTestRunner.class)
public class SelectorTest {
    private SharedPreferences prefs;
    private LevelSelectorActivity selector;

    @Before
    public void setUp() {
        LevelData.instance = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SettingsBestGame", Context.MODE_PRIVATE);
    }

    private void openSelector() {
        selector = Robolectric.buildActivity(LevelSelectorActivity.class).setup().get();
    }

    /**
     * Level buttons have the id 100000 plus their zero-based index.
     */
    private Button level(int index) {
        return (Button) selector.findViewById(100000 + index);
    }

    /**
     * Returns the button's top compound drawable, which holds the stars and is null for a level
     * with no score.
     */
    private Drawable stars(int index) {
        return level(index).getCompoundDrawables()[1];
    }

    private void menu(int id) {
        shadowOf(selector).clickMenuItem(id);
    }

    private void clickInPopup(int id) {
        selector.popup.getContentView().findViewById(id).performClick();
    }

    private void back() {
        selector.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Reads a field declared on the object's own class, not an inherited one, and throws if no
     * field has that name.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Follows two fields named soundPool, the sound manager's and then that object's, to reach the
     * SoundPool whose shadow records which resources were played.
     */
    private ShadowSoundPool soundPool() throws Exception {
        return shadowOf((SoundPool) field(field(selector.getSoundManager(), "soundPool"), "soundPool"));
    }

    /**
     * storage1 = 0 leaves the third level locked: only a positive score unlocks the level after
     * it, and storage0 = 3 opens the second. For 3 stars, width × 2 / height comes to 3.
     */
    @Test
    public void storedScoresShowAsStarsAndUnlockOnlyTheLevelAfterAPositiveScore() {
        prefs.edit().putLong("storage0", 3).putLong("storage1", 0).commit();
        openSelector();
        assertTrue(level(1).isEnabled());
        assertFalse(level(2).isEnabled());
        Drawable three = stars(0);
        assertEquals(3, three.getBounds().width() * 2 / three.getBounds().height());
        assertNull(stars(1));
        // The first row's four buttons lie within the screen's width.
        int width = selector.getWindow().getDecorView().getWidth();
        for (int i = 0; i < 4; i++) {
            int[] at = new int[2];
            level(i).getLocationInWindow(at);
            assertTrue(at[0] >= 0 && at[0] + level(i).getWidth() <= width);
        }

        // A restarted selector reads the same grid back.
        openSelector();
        assertTrue(level(1).isEnabled());
        assertFalse(level(2).isEnabled());
        assertEquals(3, selector.bestScores[0]);
    }

    /**
     * Stores 500, but the seek bar and its label show 100. Moving the bar to 0 saves 1, which
     * LevelData takes as its limit, and the game thread's frameDelay grows above its value at
     * speed 100. Turning sound off redraws the icon, shown by the pixel 6 from its left edge at
     * mid-height, and a new selector keeps sound off.
     */
    @Test
    public void settingsSaveTheSpeedAndTheSoundThatTheGameUses() throws Exception {
        prefs.edit().putLong("SettingsBestGameSpeedCoef", 500).commit();
        openSelector();
        float delay100 = (Float) field(selector.gameThread, "frameDelay");
        menu(R.id.settingsmenuMenuBG);
        Intent intent = shadowOf(selector).getNextStartedActivity();
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class, intent).setup();
        Settings settings = controller.get();
        // A stored speed out of range is read back clamped.
        assertEquals(100, settings.seekBar.getProgress());
        assertEquals("100", ((TextView) settings.findViewById(R.id.ballSpeed)).getText().toString());

        settings.seekBar.setProgress(0);
        // onStopTrackingTouch is invoked directly, as a finished drag would invoke it, and the
        // saved value is checked after it.
        shadowOf(settings.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(settings.seekBar);
        assertEquals(1L, prefs.getLong("SettingsBestGameSpeedCoef", 0));
        assertEquals(1, LevelData.getInstance().getLimit());
        assertTrue((Float) field(selector.gameThread, "frameDelay") > delay100);

        ImageView sound = (ImageView) settings.findViewById(R.id.soundImage);
        sound.performClick();
        Bitmap icon = ((BitmapDrawable) sound.getDrawable()).getBitmap();
        assertEquals(0xFFB03030, icon.getPixel(6, icon.getHeight() / 2));
        assertFalse(LevelData.getInstance().isMusicOn());
        // The sound preference is only checked after the settings screen is destroyed, so it must
        // be saved by then.
        controller.pause().stop().destroy();
        assertEquals(0L, prefs.getLong("SettingsBestGameSoundOn", 1));

        openSelector();
        assertFalse(LevelData.getInstance().isMusicOn());
        assertEquals(1, LevelData.getInstance().getLimit());
        // Sound 4 is the resource udar_wall; while music is off, play does not reach the pool.
        selector.getSoundManager().play(4);
        assertFalse(soundPool().wasResourcePlayed(R.raw.udar_wall));
        LevelData.getInstance().setMusicOn(true);
        selector.getSoundManager().play(4);
        assertTrue(soundPool().wasResourcePlayed(R.raw.udar_wall));
    }

    @Test
    public void aboutShowsTheVersionAndVisitsTheSite() {
        openSelector();
        menu(R.id.aboutMenuBG);
        TextView info = (TextView) selector.popup.getContentView().findViewById(R.id.aboutInfo1);
        assertEquals("version: 1.0", info.getText().toString());
        clickInPopup(R.id.visitSite);
        Intent site = shadowOf(selector).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(selector.getString(R.string.url), site.getDataString());
        android.widget.PopupWindow about = selector.popup;
        clickInPopup(R.id.closeWindow);
        assertFalse(about.isShowing());
        assertNull(selector.popup);
    }

    /**
     * Cancel keeps both scores and the unlocked levels. Confirm shows a toast, leaves only level 1
     * enabled, removes its stars and writes -1 to storage0.
     */
    @Test
    public void deleteHistoryResetsEveryLevelOnlyWhenConfirmed() {
        prefs.edit().putLong("storage0", 3).putLong("storage1", 2).commit();
        openSelector();
        menu(R.id.deleteHistoryMenuBG);
        clickInPopup(R.id.closeWindow);
        assertNull(selector.popup);
        assertEquals(3, selector.bestScores[0]);
        assertTrue(level(2).isEnabled());

        menu(R.id.deleteHistoryMenuBG);
        clickInPopup(R.id.confirmDeleteButton);
        assertNull(selector.popup);
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());
        assertTrue(level(0).isEnabled());
        for (int i = 1; i < 120; i++) {
            assertFalse(level(i).isEnabled());
        }
        assertNull(stars(0));
        assertEquals(-1L, prefs.getLong("storage0", 0));
    }

    /**
     * Exit from the menu finishes the selector at once. With the About popup open, the exit button
     * does nothing. Back then closes the popup without finishing the selector, and a second press
     * of the exit button finishes it.
     */
    @Test
    public void exitClosesAtOnceUnlessAPopupIsOpen() {
        openSelector();
        menu(R.id.exitMenuBG);
        assertTrue(selector.isFinishing());

        openSelector();
        menu(R.id.aboutMenuBG);
        selector.findViewById(R.id.exitBtnBG).performClick();
        assertFalse(selector.isFinishing());
        android.widget.PopupWindow about = selector.popup;
        back();
        assertFalse(about.isShowing());
        assertNull(selector.popup);
        assertFalse(selector.isFinishing());
        selector.findViewById(R.id.exitBtnBG).performClick();
        assertTrue(selector.isFinishing());
    }

    /**
     * Back opens ConfirmExit. No finishes only that screen; Yes finishes both it and the selector.
     */
    @Test
    public void backAsksToExitAndOnlyYesExits() {
        openSelector();
        back();
        Intent intent = shadowOf(selector).getNextStartedActivity();
        assertEquals(ConfirmExit.class.getName(), intent.getComponent().getClassName());
        ConfirmExit confirm = Robolectric.buildActivity(ConfirmExit.class, intent).setup().get();
        confirm.findViewById(R.id.noButton).performClick();
        assertTrue(confirm.isFinishing());
        assertFalse(selector.isFinishing());

        back();
        confirm = Robolectric.buildActivity(ConfirmExit.class, shadowOf(selector).getNextStartedActivity())
                .setup().get();
        confirm.findViewById(R.id.yesButton).performClick();
        assertTrue(confirm.isFinishing());
        assertTrue(selector.isFinishing());
    }
}
