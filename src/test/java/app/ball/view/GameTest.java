/*
 * Drives the level selector and the game screen end to end under Robolectric. Each test seeds best
 * scores, opens the selector and taps a level button; openGame then runs the paused load task,
 * lets the selector start MainGameActivity from the intent that produces, and replays the surface
 * callbacks on the selector's BallView. Most tests stop the selector's game thread once the
 * surface exists and call view.update() themselves, so frame counts and ball positions repeat from
 * run to run. State is shared through the selector (gameView, gameThread, bestScores) and the
 * LevelData singleton, which setUp clears. Popup buttons are reached through game.popup by id.
 */
package app.ball.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Jobs 3 to 10: a level started from the grid and played through the app's own listeners. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    // Touch points measured on Robolectric's default 320 x 470 screen, level 1.
    private static final float[] WINNING_SHOT = {136, 100};
    /**
     * Aimed above the ball's start: the test expects the ball to bounce at least once, come to
     * rest without winning and cost one attempt.
     */
    private static final float[] SHOT_STRAIGHT_UP = {117, 200};
    /**
     * Aimed low and to the left of the start: the test expects the ball to end within one ball
     * bitmap height of the bottom of the view.
     */
    private static final float[] SHOT_TO_THE_FLOOR = {80, 200};

    /**
     * Holds each AsyncTask started by a level tap until openGame runs it, because setUp points
     * ShadowPausedAsyncTask at this executor.
     */
    private PausedExecutorService executor;
    private LevelSelectorActivity selector;
    private ActivityController<MainGameActivity> controller;
    private MainGameActivity game;
    private BallView view;

    /**
     * Clearing LevelData.instance makes each test build a fresh singleton, so a level or setting
     * from one test does not carry into the next. The executor override has to be in place before
     * the first level tap queues its load task.
     */
    @Before
    public void setUp() {
        LevelData.instance = null;
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    /**
     * The selector owns the game thread. Setting running to false ends its loop, so a loop left
     * going by openGame(true) does not run on after the test. This is skipped when no selector was
     * opened.
     */
    @After
    public void tearDown() {
        if (selector != null) {
            selector.gameThread.setRunning(false);
        }
    }

    /**
     * Writes scores[i] under the key "storage" + i, so openSelector(3) stores storage0 = 3. The
     * selector reads these keys when it is built, so the write has to come first; commit writes
     * synchronously.
     */
    private void openSelector(long... scores) {
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("SettingsBestGame", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < scores.length; i++) {
            e.putLong("storage" + i, scores[i]);
        }
        e.commit();
        selector = Robolectric.buildActivity(LevelSelectorActivity.class).setup().get();
    }

    /**
     * Level buttons have the id 100000 plus their zero-based index, so index 1 is the button
     * titled "Level 2".
     */
    private void clickLevel(int index) {
        selector.findViewById(100000 + index).performClick();
    }

    /** Runs the level's load task and shows the game screen it opens, as the host would. */
    private void openGame() {
        openGame(false);
    }

    /**
     * The steps run in order. Running the executor finishes the load task, and idling the main
     * looper delivers its result, which starts MainGameActivity. That started intent then builds
     * the game activity. The view under test is the selector's gameView, not one looked up in the
     * game activity.
     */
    private void openGame(boolean keepLoop) {
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(selector).getNextStartedActivity();
        assertEquals(MainGameActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainGameActivity.class, intent).setup();
        game = controller.get();
        view = selector.gameView;
        surfaceCreated(keepLoop);
    }

    /**
     * Robolectric creates no real surface, so each registered SurfaceHolder.Callback is called by
     * hand after the looper is idled. Unless keepLoop is set, the game thread is then stopped, so
     * frames advance only through update().
     */
    private void surfaceCreated(boolean keepLoop) {
        shadowOf(Looper.getMainLooper()).idle();
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        if (!keepLoop) {
            // The test drives update() itself.
            selector.stopGameThread();
        }
    }

    /**
     * Each event has down time, event time and meta state 0; only the action and the point change.
     */
    private void touch(int action, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Down, move and up at one point make one aim. The drag test shows the launch x velocity is
     * the touch x minus the ball x, times LevelData's spacingX.
     */
    private void shoot(float[] at) {
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_MOVE, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
    }

    /** Plays frames until the shot ends; returns how many times the ball bounced upwards. */
    private int playOut() {
        // A bounce is counted when vy changes from positive (moving down, since screen y grows
        // downward) to negative between two frames. The 3000-frame cap ends a shot that never
        // settles, and the assertion after the loop then fails.
        int bounces = 0;
        float vy = 0;
        for (int frame = 0; view.launched && frame < 3000; frame++) {
            view.update();
            if (vy > 0 && view.ball.getVelocity().getY() < 0) {
                bounces++;
            }
            vy = view.ball.getVelocity().getY();
        }
        assertFalse(view.launched);
        return bounces;
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            view.update();
        }
    }

    /**
     * Taps the centre of the pause button, a square 8% of the height wide, placed at 5% of the
     * width and 17.5% of the height. For a 320 x 470 view, size is 37.6, so the tap lands at
     * (34.8, 101.05).
     */
    private void pressPause() {
        float size = view.getHeight() * 0.08f;
        float x = view.getWidth() * 0.05f + size / 2;
        float y = view.getHeight() * 0.175f + size / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Checks that the popup is showing before clicking, so a click never goes to a dismissed
     * popup's view.
     */
    private void click(int id) {
        assertTrue(game.popup.isShowing());
        game.popup.getContentView().findViewById(id).performClick();
    }

    /**
     * Takes the game activity through pause, stop, restart and resume, then replays the surface
     * callbacks, because the returning surface is created again. The tests check what survives
     * this: ball position, velocity and the open popup.
     */
    private void leaveAndReturn() {
        controller.pause().stop();
        controller.restart().resume();
        surfaceCreated(false);
    }

    /**
     * Counts window roots whose names start with "PopupWindow", so a win can be checked to show
     * one popup rather than several stacked ones.
     */
    private static int shownPopups() {
        int popups = 0;
        for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (name.startsWith("PopupWindow")) {
                popups++;
            }
        }
        return popups;
    }

    private Intent nextStarted() {
        return shadowOf(game).getNextStartedActivity();
    }

    /**
     * Level 2 (index 1) is enabled only because storage0 holds a positive score. The test keeps
     * the real game thread running to play the shot.
     */
    @Test
    public void tappingAnOpenLevelShowsItsDialogAndLaysOutThatLevel() throws Exception {
        openSelector(3);
        clickLevel(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Level 2", shadowOf(dialog).getTitle().toString());
        openGame(true);
        assertFalse(dialog.isShowing());
        assertEquals(1, LevelData.getInstance().getLevel());
        // Level 2 shares level 1's layout, mirrored.
        assertTrue(view.mirrored);
        assertEquals(view.getWidth() - (int) (0.25f * view.getHeight()), (int) view.ball.getX());
        assertEquals((int) (0.7f * view.getHeight()), (int) view.ball.getY());
        assertEquals(5, view.attempts);
        assertEquals("Level 2", selector.getLevelTitle());

        // The game loop plays the shot: dropped from the start, the ball falls and rests.
        shoot(new float[] {view.ball.getX(), view.ball.getY()});
        // Polls up to 100 times, sleeping 20 ms each time, for the loop thread to take an attempt.
        // The thread is then stopped before the checks, so the values no longer change.
        for (int i = 0; i < 100 && view.attempts == 5; i++) {
            Thread.sleep(20);
        }
        selector.stopGameThread();
        assertEquals(4, view.attempts);
        assertTrue(view.ball.getY() > (int) (0.7f * view.getHeight()));
    }

    /**
     * Attempts start at 5 and each shot that comes to rest takes one. At 0, state becomes -1,
     * input is disabled and the lose popup appears, and it must still be there after the player
     * leaves and returns.
     */
    @Test
    public void shotsThatComeToRestCostAttemptsUntilTheLosePopup() {
        openSelector();
        clickLevel(0);
        openGame();
        assertFalse(view.mirrored);
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        // The pixel drawn at the ball's own coordinates has the ball's colour, which shows the
        // ball is drawn where its position says.
        assertEquals(0xFFFF7F00, frame.getPixel((int) view.ball.getX(), (int) view.ball.getY()));

        shoot(SHOT_STRAIGHT_UP);
        assertTrue(view.launched);
        assertTrue(playOut() > 0);
        assertEquals(4, view.attempts);
        assertEquals(0, view.state);
        // A shot that reaches the bottom of the screen costs an attempt too.
        shoot(SHOT_TO_THE_FLOOR);
        playOut();
        assertEquals(3, view.attempts);
        assertTrue(view.ball.getY() > view.getHeight() - view.ball.getBitmap().getHeight());
        // Straight up from the floor and back down past no part: no frame may fail on the way.
        PrintStream err = System.err;
        ByteArrayOutputStream faults = new ByteArrayOutputStream();
        System.setErr(new PrintStream(faults));
        try {
            shoot(new float[] {view.ball.getX(), view.ball.getY() - 100});
            playOut();
        } finally {
            System.setErr(err);
        }
        assertEquals("", faults.toString());
        assertEquals(2, view.attempts);
        // Two more resting shots take attempts from 2 to 0, which triggers the loss.
        for (int i = 0; i < 2; i++) {
            shoot(new float[] {view.ball.getX(), view.ball.getY()});
            playOut();
        }
        assertEquals(-1, view.state);
        assertFalse(view.inputEnabled);
        assertNotNull(game.popup.getContentView().findViewById(R.id.youLose));
        leaveAndReturn();
        assertNotNull(game.popup.getContentView().findViewById(R.id.youLose));

        // Repeat restores 5 attempts, enables input and returns the ball to its start x of 0.25 of
        // the view height.
        click(R.id.repeatLevel);
        assertFalse(game.popup.isShowing());
        assertEquals(5, view.attempts);
        assertTrue(view.inputEnabled);
        assertEquals((int) (0.25f * view.getHeight()), (int) view.ball.getX());

        // Five resting shots use up the attempts again, so the lose popup with its main-menu
        // button is back.
        for (int i = 0; i < 5; i++) {
            shoot(new float[] {view.ball.getX(), view.ball.getY()});
            playOut();
        }
        click(R.id.mainMenu);
        assertTrue(game.isFinishing());
        // Main menu finishes the game activity and detaches the shared view, so it has no parent
        // left.
        assertNull(view.getParent());
    }

    /**
     * The Level 2 button stays disabled until level 1 is won. After one missed shot, the win
     * leaves 4 attempts, which become the stored best score of 4; a replay won with all 5 attempts
     * raises the best to 5.
     */
    @Test
    public void landingInTheGlassWinsStarsForAttemptsLeftAndOpensTheNextLevel() {
        openSelector();
        assertFalse(selector.findViewById(100001).isEnabled());
        clickLevel(0);
        openGame();
        shoot(SHOT_STRAIGHT_UP);
        playOut();
        shoot(WINNING_SHOT);
        playOut();
        assertEquals(1, view.state);
        assertEquals(1, shownPopups());
        Drawable stars = ((Button) game.popup.getContentView().findViewById(R.id.stars))
                .getCompoundDrawables()[1];
        // The star count is read from the drawable's shape: its bounds' width divided by its
        // height, in integer division, gives 4 here.
        assertEquals(4, stars.getBounds().width() / stars.getBounds().height());
        assertEquals(4, selector.bestScores[0]);
        assertEquals(4L, selector.getSharedPreferences("SettingsBestGame", Context.MODE_PRIVATE).getLong("storage0", 0));
        assertTrue(selector.findViewById(100001).isEnabled());

        click(R.id.repeatLevel);
        assertFalse(game.popup.isShowing());
        assertEquals(0, view.state);
        assertEquals(5, view.attempts);
        shoot(WINNING_SHOT);
        playOut();
        assertEquals(5, selector.bestScores[0]);

        // Next level finishes this game activity and queues the next level's load task, which
        // openGame then runs.
        click(R.id.nextLevel);
        assertTrue(game.isFinishing());
        openGame();
        assertEquals(1, selector.getCurrentLevel());
        assertEquals(1, LevelData.getInstance().getLevel());
        assertTrue(view.mirrored);
        assertEquals(5, view.attempts);

        // The next level's shot is restored too when the player leaves and comes back.
        shoot(SHOT_STRAIGHT_UP);
        frames(5);
        float y = view.ball.getY();
        leaveAndReturn();
        assertEquals(y, view.ball.getY(), 0);
        assertNotNull(game.popup.getContentView().findViewById(R.id.play));
    }

    /**
     * 119 scores of 1 unlock every button, so index 119, titled "Level 120", can be tapped.
     * showWinPopupOnUi is called directly with 2; the Next level button is disabled because no
     * level follows, and main menu saves 2 as that level's best.
     */
    @Test
    public void theLastLevelsWinPopupHasNoNextLevel() {
        long[] scores = new long[119];
        java.util.Arrays.fill(scores, 1);
        openSelector(scores);
        clickLevel(119);
        openGame();
        assertEquals("Level 120", selector.getLevelTitle());
        game.showWinPopupOnUi(true, 2);
        assertFalse(game.popup.getContentView().findViewById(R.id.nextLevel).isEnabled());
        click(R.id.mainMenu);
        assertTrue(game.isFinishing());
        assertEquals(2, selector.bestScores[119]);
    }

    /**
     * While paused, update() leaves the ball where it is. Play removes the popup and keeps the
     * velocity, so the shot goes on to win. Pausing mid-shot and choosing Repeat resets the level:
     * not launched, 5 attempts, ball back at its start.
     */
    @Test
    public void pauseStopsPlayAndItsButtonsResumeRestartOrLeave() {
        openSelector();
        clickLevel(0);
        openGame();
        shoot(WINNING_SHOT);
        frames(20);
        float x = view.ball.getX();
        float vx = view.ball.getVelocity().getX();
        pressPause();
        assertTrue(view.paused);
        assertNotNull(game.popup.getContentView().findViewById(R.id.play));
        frames(20);
        assertEquals(x, view.ball.getX(), 0);

        click(R.id.play);
        assertNull(game.popup);
        assertFalse(view.paused);
        assertEquals(vx, view.ball.getVelocity().getX(), 0);
        playOut();
        assertEquals(1, view.state);
        click(R.id.repeatLevel);

        shoot(WINNING_SHOT);
        frames(20);
        pressPause();
        click(R.id.repeatLevel);
        assertFalse(view.paused);
        assertFalse(view.launched);
        assertEquals(5, view.attempts);
        assertEquals((int) (0.25f * view.getHeight()), (int) view.ball.getX());

        pressPause();
        click(R.id.mainMenu);
        assertTrue(game.isFinishing());
    }

    /**
     * After the player leaves and returns, the ball's position and velocity are restored, but
     * launched stays false until Play is pressed. Attempts read 4 because of the earlier miss, not
     * because of the shot in flight.
     */
    @Test
    public void leavingMidShotRestoresTheGameUnderThePausePopup() {
        openSelector();
        clickLevel(0);
        openGame();
        shoot(SHOT_STRAIGHT_UP);
        playOut();
        shoot(WINNING_SHOT);
        frames(20);
        float x = view.ball.getX();
        float y = view.ball.getY();
        float vy = view.ball.getVelocity().getY();

        leaveAndReturn();
        assertEquals(x, view.ball.getX(), 0);
        assertEquals(y, view.ball.getY(), 0);
        assertEquals(vy, view.ball.getVelocity().getY(), 0);
        assertEquals(4, view.attempts);
        assertFalse(view.launched);
        click(R.id.play);
        assertTrue(view.launched);
        assertTrue(view.inputEnabled);

        // Left with the pause popup open, the shot still resumes from Play.
        frames(5);
        pressPause();
        leaveAndReturn();
        assertFalse(view.launched);
        click(R.id.play);
        assertTrue(view.launched);
        playOut();
        assertEquals(1, view.state);
        assertEquals(4, view.attempts);

        // A won level shows its win popup again after the player leaves and returns.
        leaveAndReturn();
        assertNotNull(game.popup.getContentView().findViewById(R.id.youWin));
    }

    /**
     * A second shot while the ball is in flight must not change its velocity. w and h are a ninth
     * of the view, so the touches at 7.5, 4.5 and 1.5 units are the centres of the bottom-right,
     * middle and top-left cells of a 3 x 3 grid: cells 8, 4 and 0, counted row by row. After that
     * drag, the up event relaunches the ball aimed at (200, 100).
     */
    @Test
    public void aDragThroughCells840RelaunchesABallInFlight() {
        openSelector();
        clickLevel(0);
        openGame();
        shoot(SHOT_STRAIGHT_UP);
        frames(5);
        float vx = view.ball.getVelocity().getX();
        shoot(new float[] {200, 100});
        assertEquals(vx, view.ball.getVelocity().getX(), 0);

        float w = view.getWidth() / 9f;
        float h = view.getHeight() / 9f;
        touch(MotionEvent.ACTION_DOWN, 7.5f * w, 7.5f * h);
        touch(MotionEvent.ACTION_MOVE, 7.5f * w, 7.5f * h);
        touch(MotionEvent.ACTION_MOVE, 4.5f * w, 4.5f * h);
        touch(MotionEvent.ACTION_MOVE, 1.5f * w, 1.5f * h);
        float ballX = view.ball.getX();
        touch(MotionEvent.ACTION_UP, 200, 100);
        assertEquals((200 - ballX) * LevelData.getInstance().getSpacingX(),
                view.ball.getVelocity().getX(), 0.0001);
    }

    /**
     * bannerVisible is set by hand so the test does not rely on chance. A touch 2 pixels above the
     * bottom-left corner then opens the site, and both Repeat and Main menu clear the flag.
     */
    @Test
    public void theBannerOpensTheSiteUntilRepeatOrMainMenuHideIt() {
        openSelector();
        clickLevel(0);
        openGame();
        shoot(WINNING_SHOT);
        playOut();
        // The banner shows one time in ten after a level ends; this is such a time.
        view.bannerVisible = true;
        touch(MotionEvent.ACTION_DOWN, 10, view.getHeight() - 2);
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(game.getString(R.string.url), site.getDataString());

        click(R.id.repeatLevel);
        assertFalse(view.bannerVisible);
        shoot(WINNING_SHOT);
        playOut();
        view.bannerVisible = true;
        click(R.id.mainMenu);
        assertFalse(view.bannerVisible);
    }
}
