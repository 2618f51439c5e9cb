/*
 * Plays one level of a ball-throwing game on a SurfaceView: the player drags from the ball and
 * releases to launch it, and the ball must land in a target glass before attempts run out.
 * layoutScene turns LevelData's screen-height fractions into pixel positions, scaled bitmaps and
 * up to 20 rectangular parts, mirrored on odd levels. update advances one frame: it moves the
 * ball, stops it on the floor, bounces it off the nearest part edge crossed since prevX/prevY,
 * then tests the glass. onTouchEvent and update share the launched, atRest, shotPending and
 * attempts flags, and layoutScene must run first because every other method dereferences ball,
 * glass and the bitmaps.
 */
package app.ball.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * Registers itself as its own SurfaceHolder callback in the constructor, so surfaceCreated is
 * where the thread start and pending popups happen.
 */
public class BallView extends SurfaceView implements SurfaceHolder.Callback {

	// Ball sprite and target glass
	public Sprite ball = null;
	/**
	 * Its visibility flag is set by a win and cleared by the next touch-down or by reset.
	 */
	private Icon glass = null;

	// Touch gesture tracker
	private PatternGrid swipeTracker = null;

	// Launch, state and position flags
	public boolean launched = false;
	/**
	 * Copies of launched and inputEnabled taken when the pause button is tapped; resume puts both
	 * back.
	 */
	public boolean savedLaunched = false;

	// Start position
	public int startX = 0;
	/**
	 * Pixel launch point. layoutScene derives it from LevelData unless customStart is set, and
	 * reset, the first touch after a win and initial placement all return the ball here.
	 */
	public int startY = 0;

	// Screen dimensions
	private int screenWidth = 0;
	private int screenHeight = 0;

	// Drawing primitives
	Paint paint = new Paint();
	Canvas canvas = null;

	// Aiming line visibility and endpoints
	private boolean showAim = false;
	/**
	 * Aim line from the ball centre to the current touch point, refreshed on touch-down and on
	 * every move.
	 */
	private int aimStartX = 0;
	private int aimStartY = 0;
	private int aimEndX = 0;
	private int aimEndY = 0;

	// Target (glass) position
	private int glassX = 0;
	/**
	 * Glass centre in pixels after mirroring; a win snaps the ball onto this point.
	 */
	private int glassY = 0;

	// Ball size in pixels
	private int ballWidth = 0;
	/**
	 * Scaled ball bitmap size. Every collision test treats the ball as its centre plus or minus
	 * half of these.
	 */
	private int ballHeight = 0;

	// Walls bounds
	private int minX = 0;
	/**
	 * Limits for the ball centre, set by layoutScene to half a ball in from each side of the view.
	 */
	private int maxX = 100000;
	private int minY = 0;
	private int maxY = 100000;

	// Bitmaps
	private Bitmap banner = null;
	/**
	 * Banner scaled to the full screen width and anchored to the bottom edge; bannerY, its top
	 * row, is also the tap threshold in hitsBannerArea.
	 */
	private int bannerX = 0;
	private int bannerY = 0;
	private Bitmap ballBitmap = null;
	private Bitmap glassBitmap = null;
	private Bitmap pauseBitmap = null;

	// Pause button position
	private float pauseX;
	/**
	 * Top-left corner of the pause bitmap; hitsPauseButton tests this corner plus the bitmap size.
	 */
	private float pauseY;

	// Game flags
	public boolean paused = false;
	/**
	 * A pause needs both the touch-down and the release to land on the button; these carry the two
	 * results between events.
	 */
	private boolean pressedOnPause = false;
	private boolean releasedOnPause = false;
	/**
	 * Shots left. It drops by one each time a shot ends on the floor or at rest on a part, and the
	 * level fails at 0 or below. layoutScene replaces the -1 start value unless customStart is
	 * set.
	 */
	public int attempts = -1;
	public boolean inputEnabled = true;
	public boolean savedInputEnabled = true;
	/**
	 * Set when a release completes the swipe pattern. While true, a release may relaunch a ball
	 * still in flight; it is cleared whenever a shot ends.
	 */
	public boolean shotPending = false;
	/**
	 * Set when a slow landing stops the ball or a frame leaves it where it was; the next update
	 * then either ends the shot or lets the ball fall again.
	 */
	public boolean atRest = false;
	/**
	 * True on odd level numbers; layoutScene then reflects the glass, start, parts and pause
	 * button, and onDraw moves the status text.
	 */
	public boolean mirrored = true;
	/**
	 * When true, layoutScene keeps the current start point, attempts, ball and glass placement and
	 * state, so a rebuild leaves an ongoing level where it was.
	 */
	public boolean customStart = false;

	// Game status
	public int state = 0; // 0 = in-game, 1 and -1 = end
	/**
	 * Read only by surfaceCreated: 1 reshows the pause popup, 2 replays finishLevel and 3
	 * failLevel, both without sound; other values do nothing. surfaceCreated does not reset it.
	 */
	public int pendingAction = 0;

	// Whether to regenerate scene
	public boolean needsRebuild = false;

	// Banner visibility
	public boolean bannerVisible = false;

	// Previous position of the ball
	public float prevX;
	/**
	 * Ball centre before the current step. Every crossing test in update and the bounce methods
	 * compares it with the new centre, so it is refreshed before ball.update() and whenever the
	 * ball is moved directly.
	 */
	public float prevY;

	// Parts
	private int lineCount;
	/**
	 * Fixed pool of 20 parts created once; layoutScene re-bounds the first lineCount, so a level's
	 * part count must not exceed 20. The last three in use are not drawn and hits on them use
	 * sound 5 instead of 4.
	 */
	GridView[] segments;

	// Random generator
	private Random random = new Random();

	/**
	 * At construction the view has no size yet, so layoutScene falls back on the dimensions copied
	 * from LevelData below; surfaceCreated reruns it when needsRebuild is set.
	 */
	public BallView(Context context) {
		super(context);
		getHolder().addCallback(this);
		segments = new GridView[20];
		for (int i = 0; i < 20; i++) {
			segments[i] = new GridView(0, 0, 0, 0, i);
		}
		screenHeight = LevelData.screenHeight;
		screenWidth = LevelData.screenWidth;
		paint.setColor(Color.GREEN);

		swipeTracker = new PatternGrid();

		layoutScene();

		// Set up input focus and pause state
		setFocusable(true);
		launched = false;
		showAim = false;
		inputEnabled = true;
	}

	private float abs(float x) {
		return (x > 0) ? x : -x;
	}

	/**
	 * Distance from (px, py) to the horizontal segment from..to at height atY: the vertical gap
	 * when px lies over the segment, otherwise the straight line to the nearer end. Example: point
	 * (0, 3) and segment 4..10 at y 0 give sqrt(16 + 9) = 5.
	 */
	private float distanceToHorizontal(float px, float py, int from,
			int to, int atY) {
		float distTop;
		if ((px >= from) && (px <= to)) {
			distTop = py - atY;
			if (distTop < 0)
				distTop = -distTop;
		} else if (px < from) {
			distTop = (float) Math.sqrt((px - from) * (px - from) + (py - atY)
					* (py - atY));
		} else {
			distTop = (float) Math.sqrt((px - to) * (px - to) + (py - atY)
					* (py - atY));
		}
		return distTop;
	}

	/**
	 * Returns 1 to 4 for whichever argument is smallest. The tests are strict, so a tie goes to
	 * the later argument. When all four are still at the 100000 sentinel, no edge was approached
	 * and the result is 0.
	 */
	private int nearestEdge(float a, float b, float c, float d) {
		int edge = d < 100000 ? 4 : 0;
		if (a < b) {
			if (a < c) {
				if (a < d) {
					edge = 1;
				}
			} else if (c < d) {
				edge = 3;
			}
		} else if (b < c) {
			if (b < d) {
				edge = 2;
			}
		} else if (c < d) {
			edge = 3;
		}
		return edge;
	}

	/**
	 * Handles the ball crossing the vertical line atX while moving right. Its right edge was at or
	 * left of the line before the step and is past it after. The ball is placed touching the line,
	 * with y interpolated along the path. Because of that crossing test, getX() > prevX, so the
	 * divisor is never zero. vx is reversed, and the hit sound played, only if still moving right.
	 */
	private void bounceOffLeftSide(int type, int atX, int from, int to) {
		if (ball.getY() + ballHeight / 2 > from
				&& ball.getY() - ballHeight / 2 < to
				&& prevX + ballWidth / 2 <= atX
				&& ball.getX() + ballWidth / 2 > atX) {
			float x = atX - ballWidth / 2;
			// Example: prev (90, 100), now (110, 120), ball width 20, line at 105: x = 95, the
			// fraction is 5 / 20, so y = 105.
			float y = prevY + (((x - prevX) / (ball.getX() - prevX)) * (ball
					.getY() - prevY));
			ball.setX((int) x);
			ball.setY((int) y);
			if (ball.getVelocity().getX() > 0) {
				MainGameActivity.getInstance().playSoundOnUi(type);
				ball.getVelocity().bounceX();
			}
		}
	}

	/**
	 * One-pixel dark green frame just inside the view. It leaves paint's colour changed, so later
	 * draws set their own.
	 */
	private void drawBorder(Canvas canvas) {
		paint.setColor(Color.argb(0xff, 0, 0x28, 0));
		canvas.drawLine(1, 1, screenWidth - 1, 1, paint);
		canvas.drawLine(screenWidth - 1, 1, screenWidth - 1, screenHeight - 1, paint);
		canvas.drawLine(1, screenHeight - 1, screenWidth - 1, screenHeight - 1, paint);
		canvas.drawLine(1, 1, 1, screenHeight - 1, paint);
	}

	/**
	 * Ends the level as won: blocks input, rerolls the banner and asks the activity for the win
	 * popup with the remaining attempts. sound is false when surfaceCreated replays the result.
	 */
	private void finishLevel(boolean sound) {
		state = 1;
		inputEnabled = false;
		rollBannerVisibility();
		MainGameActivity.getInstance().showWinPopupOnUi(sound, attempts);
	}

	/**
	 * True when the ball's box strictly overlaps part i's rectangle; boxes that only touch along
	 * an edge do not count.
	 */
	private boolean overlapsSegment(int i) {
		return (ball.getY() + ballHeight / 2 > segments[i].getTop()
				&& ball.getY() - ballHeight / 2 < segments[i].getBottom()
				&& ball.getX() + ballWidth / 2 > segments[i].getLeft() && ball
				.getX() - ballWidth / 2 < segments[i].getRight());
	}

	/**
	 * Same measure as distanceToHorizontal for a vertical segment at x atX spanning from..to in y.
	 */
	private float distanceToVertical(float px, float py, int from, int to,
			int atX) {
		float distHorizontal;
		if ((py >= from) && (py <= to)) {
			distHorizontal = px - atX;
			if (distHorizontal < 0)
				distHorizontal = -distHorizontal;
		} else if (py < from) {
			distHorizontal = (float) Math.sqrt((py - from) * (py - from)
					+ (px - atX) * (px - atX));
		} else {
			distHorizontal = (float) Math.sqrt((py - to) * (py - to) + (px - atX)
					* (px - atX));
		}
		return distHorizontal;
	}

	/**
	 * Sound type for a hit on part i: 4 for the drawn parts, 5 for the last three. Example: with 8
	 * parts, indices 0 to 4 give 4 and 5 to 7 give 5.
	 */
	private int segmentKind(int i) {
		return (i < lineCount - 3) ? 4 : 5;
	}

	/**
	 * Mirror of bounceOffLeftSide for a ball crossing the line leftward. The crossing test guarantees
	 * getX() < prevX, so the interpolation divisor is nonzero. The hit sound plays on any
	 * crossing, but vx is reversed only if it is still negative.
	 */
	private void bounceOffRightSide(int type, int atX, int from, int to) {
		if (ball.getY() + ballHeight / 2 > from
				&& ball.getY() - ballHeight / 2 < to
				&& prevX - ballWidth / 2 >= atX
				&& ball.getX() - ballWidth / 2 < atX) {
			MainGameActivity.getInstance().playSoundOnUi(type);
			float x = atX + ballWidth / 2;
			float y = prevY + (((x - prevX) / (ball.getX() - prevX)) * (ball
					.getY() - prevY));
			ball.setX((int) x);
			ball.setY((int) y);
			if (ball.getVelocity().getX() < 0) {
				ball.getVelocity().bounceX();
			}
		}
	}

	private void drawBanner(Canvas canvas) {
		if (bannerVisible) {
			canvas.drawBitmap(banner, bannerX, bannerY, null);
		}
	}

	/**
	 * Lost counterpart of finishLevel: state -1, and the popup gets no attempt count.
	 */
	private void failLevel(boolean sound) {
		state = -1;
		inputEnabled = false;
		rollBannerVisibility();
		MainGameActivity.getInstance().showLosePopupOnUi(sound);
	}

	/**
	 * Velocity points from the ball centre toward the release point, scaled per axis by
	 * LevelData's spacing. Example: ball (100, 500), release (300, 400), both factors 0.05: vx =
	 * 10, vy = -5, so up and to the right.
	 */
	private void launch(float x, float y) {
		ball.getVelocity().setX((x - ball.getX()) * LevelData.getInstance().getSpacingX());
		ball.getVelocity().setY(-(ball.getY() - y) * LevelData.getInstance().getSpacingY());
		launched = true;
	}

	/**
	 * Handles the ball's top edge passing up through the underside line atY: before the step it
	 * was at or below the line, after it is above, so getY() < prevY and the divisor is nonzero.
	 * The ball is placed just under the line with x interpolated; the hit sound always plays, but
	 * vy is reversed only while still negative.
	 */
	private void bounceOffBottomSide(int type, int atY, int from, int to) {
		if (ball.getX() + ballWidth / 2 > from && ball.getX() - ballWidth / 2 < to
				&& prevY - ballHeight / 2 >= atY
				&& ball.getY() - ballHeight / 2 < atY) {
			MainGameActivity.getInstance().playSoundOnUi(type);
			float y = atY + ballHeight / 2;
			float x = prevX + (((y - prevY) / (ball.getY() - prevY)) * (ball
					.getX() - prevX));
			ball.setX((int) x);
			ball.setY((int) y);
			if (ball.getVelocity().getY() < 0) {
				ball.getVelocity().bounceY();
			}
		}
	}

	private void layoutScene() {
		// Screen dimensions
		if ((this.getHeight() != 0) && (this.getWidth() != 0)) {
			LevelData.screenHeight = this.getHeight();
			LevelData.screenWidth = this.getWidth();
			screenHeight = LevelData.screenHeight;
			screenWidth = LevelData.screenWidth;
		}

		showAim = false;

		// Recycle old bitmaps
		if (banner != null) {
			banner.recycle();
			banner = null;
		}

		if (ballBitmap != null) {
			ballBitmap.recycle();
			ballBitmap = null;
		}

		if (glassBitmap != null) {
			glassBitmap.recycle();
			glassBitmap = null;
		}

		if (pauseBitmap != null) {
			pauseBitmap.recycle();
			pauseBitmap = null;
		}

		// Load and scale bitmaps
		banner = BitmapFactory.decodeResource(getResources(), R.drawable.baner);

		// Decode resources
		ballBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ball);
		glassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.glass);
		pauseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pause);

		// Create ball sprite
		if (ball == null) {
			ball = new Sprite(startX, startY);
		}
		if (glass == null) {
			glass = new Icon(glassX, glassY);
		}
		ballWidth = 0;
		ballHeight = 0;

		// Resize icon
		
		float factor = screenHeight * LevelData.getInstance().getGlassSize() / glassBitmap.getHeight();
		// Glass height becomes screenHeight × glassSize; width keeps the aspect ratio. Example: 800
		// px and 0.1 give 80 px.
		int glassHeight = (int) (glassBitmap.getHeight() * factor);
		int glassWidth = (int) (glassBitmap.getWidth() * factor);
		glassBitmap = Bitmap.createScaledBitmap(glassBitmap, glassWidth, glassHeight,
				true);
		glass.setBitmap(glassBitmap);

		// Resize pause button
		
		factor = screenHeight * LevelData.getInstance().getPauseSize() / pauseBitmap.getHeight();
		int pauseHeight = (int) (pauseBitmap.getHeight() * factor);
		int pauseWidth = (int) (pauseBitmap.getWidth() * factor);
		pauseBitmap = Bitmap.createScaledBitmap(pauseBitmap, pauseWidth, pauseHeight,
				true);

		// Resize ball
		
		factor = screenHeight * LevelData.getInstance().getBallSize() / ballBitmap.getHeight();
		int ballHeight = (int) (ballBitmap.getHeight() * factor);
		int ballWidth = (int) (ballBitmap.getWidth() * factor);
		ballBitmap = Bitmap.createScaledBitmap(ballBitmap, ballWidth, ballHeight,
				true);
		ball.setBitmap(ballBitmap);

		// Ball dimensions
		Bitmap ballImage = ball.getBitmap();
		this.ballWidth = ballImage.getWidth();
		this.ballHeight = ballImage.getHeight();

		// Layout banner label
		int bannerWidth = this.screenWidth;
		// Height keeps the source aspect ratio at full width. Example: a 600 × 100 image on a 480
		// px wide screen becomes 480 × 80, and bannerY = screenHeight - 80.
		int bannerHeight = (int) ((float) banner.getHeight() / banner.getWidth() * bannerWidth);
		banner = Bitmap.createScaledBitmap(banner, bannerWidth, bannerHeight, true);
		bannerX = 0;
		bannerY = screenHeight - bannerHeight;

		// Level components
		this.lineCount = LevelData.getInstance().getPartCount();

		// Ball bounds
		minX = ball.getBitmap().getWidth() / 2;
		// These use the view's own size, not screenWidth/screenHeight, so they follow whatever
		// getWidth and getHeight report at this moment.
		maxX = getWidth() - minX;

		minY = ball.getBitmap().getHeight() / 2;
		maxY = getHeight() - minY;

		// Launch position
		if (!customStart) {
			// Level coordinates are fractions of the screen height on both axes, so horizontal
			// placement scales with height too. Example: startX 0.5 on an 800 px tall screen puts
			// the ball at x 400.
			startX = (int) (LevelData.getInstance().getStartX() * screenHeight);
			startY = (int) (LevelData.getInstance().getStartY() * screenHeight);
		}

		glassX = (int) (LevelData.getInstance().getEndX() * screenHeight);
		glassY = (int) (LevelData.getInstance().getEndY() * screenHeight);

		// Mirror layout for alternating levels
		mirrored = LevelData.getInstance().getLevel() % 2 == 1;
		// Example: glassX 100 on a 480 px wide screen becomes 380.
		if (mirrored) {
			glassX = screenWidth - glassX;
			if (!customStart)
				startX = screenWidth - startX;
		}
		
		// The pause button sits 5% in from the left, its top at 17.5% of the height, or 9.5% on
		// screens taller than 620 px. Mirroring moves it to the right side, offset by 6% of the
		// height.
		pauseX = screenWidth * 0.05f;
		pauseY = screenHeight * 0.175f;
		if (screenHeight > 620)
			pauseY = screenHeight * 0.095f;
		
		if (mirrored)
			pauseX = screenWidth - pauseX - screenHeight * 0.06f;

		// HUD
		if (!customStart)
			attempts = LevelData.getInstance().getMaxAttempts();

		// Initial placement
		if (!customStart) {
			glass.setX(glassX);
			glass.setY(glassY);
			ball.setX(startX);
			ball.setY(startY);
			prevX = startX;
			prevY = startY;
			// A freshly laid out level is in play, whatever state (such as Next level's 2) the
			// last one left.
			state = 0;
		}

		// Layout level grid
		for (int i = 0; i < lineCount; i++) {
			// Each part is four height fractions: start x, start y, end x, end y.
			int startXIdx = (int) (LevelData.getInstance().getPart(i, 0) * screenHeight);
			int startYIdx = (int) (LevelData.getInstance().getPart(i, 1) * screenHeight);
			int endXIdx = (int) (LevelData.getInstance().getPart(i, 2) * screenHeight);
			int endYIdx = (int) (LevelData.getInstance().getPart(i, 3) * screenHeight);

			// A zero-width part (the ints differ by less than 0.01) is stretched to the right
			// edge.
			if (isNear(endXIdx - startXIdx, 0.01f)) {
				endXIdx = this.screenWidth;
			}
			// A part reaching past the right edge is shifted left as a whole. Example: width 480
			// and x 400..520 become 360..480.
			if (endXIdx > this.screenWidth) {
				int diff = endXIdx - this.screenWidth;
				startXIdx -= diff;
				endXIdx = this.screenWidth;
			}
			// Mirroring reflects and swaps the x ends so left stays below right. Example: 360..480
			// on a 480 px screen becomes 0..120.
			if (mirrored) {
				segments[i].setBounds(screenWidth - endXIdx, startYIdx, screenWidth - startXIdx, endYIdx,
						screenHeight);
			} else {
				segments[i].setBounds(startXIdx, startYIdx, endXIdx, endYIdx, screenHeight);
			}
		}

		// Wire up adjacent plates
		for (int i = 1; i < lineCount; i++) {
			// For each later part i, any edge lying on the same line as an earlier part j's
			// matching edge and meeting it end to start is passed to j through the matching adjust
			// method and hidden on i, so the shared line is handled by j.
			segments[i].enableAll();
			for (int j = 0; j < i; j++) {
				if (segments[i].topRange.getY() == segments[j].topRange.getY()) {
					if (segments[i].topRange.getEndX() == segments[j].topRange.getStartX() || segments[i].topRange.getStartX() == segments[j].topRange
							.getEndX()) {
						segments[j].adjustTop(segments[i].getLeft(), segments[i].getRight());
						segments[i].hideTop();
					}
				}
				if (segments[i].bottomRange.getY() == segments[j].bottomRange.getY()) {
					if (segments[i].bottomRange.getEndX() == segments[j].bottomRange.getStartX() || segments[i].bottomRange.getStartX() == segments[j].bottomRange
							.getEndX()) {
						segments[j].adjustBottom(segments[i].getLeft(), segments[i].getRight());
						segments[i].hideBottom();
					}
				}
				if (segments[i].leftSpan.getX() == segments[j].leftSpan.getX()) {
					if (segments[i].leftSpan.getEndY() == segments[j].leftSpan.getStartY() || segments[i].leftSpan.getStartY() == segments[j].leftSpan
							.getEndY()) {
						segments[j].adjustLeft(segments[i].getTop(), segments[i].getBottom());
						segments[i].hideLeft();
					}
				}
				if (segments[i].rightSpan.getX() == segments[j].rightSpan.getX()) {
					if (segments[i].rightSpan.getEndY() == segments[j].rightSpan.getStartY() || segments[i].rightSpan.getStartY() == segments[j].rightSpan
							.getEndY()) {
						segments[j].adjustRight(segments[i].getTop(), segments[i].getBottom());
						segments[i].hideRight();
					}
				}
			}
		}

		swipeTracker.setSize(screenWidth, screenHeight);
	}

	/**
	 * Handles the ball's bottom edge landing on the horizontal line atY while moving down. After
	 * snapping, y is also lifted by 0.4 × vy. The hit sound does not play when |vy| < 1 and |vx| >=
	 * 0.3.
	 */
	private void bounceOffTopSide(int type, int atY, int from, int to) {
		if (ball.getX() + ballWidth / 2 > from && ball.getX() - ballWidth / 2 < to
				&& prevY + ballHeight / 2 <= atY
				&& ball.getY() + ballHeight / 2 > atY) {
			float y = atY - ballHeight / 2;
			float x = prevX + (((y - prevY) / (ball.getY() - prevY)) * (ball
					.getX() - prevX));
			ball.setX(x);
			ball.setY(y - ball.getVelocity().getY() * 0.4f);
			if (!isNear(ball.getVelocity().getY(), 1) || isNear(ball
					.getVelocity().getX(), 0.3f)) {
				MainGameActivity.getInstance().playSoundOnUi(type);
			}

			// Roll-off near the ends: a centre past from or to is nudged one more eighth of the
			// ball width outward, and vx gains vy / 2 away from the part; three eighths or more
			// out, it is pushed half the ball height clear. Example: width 40, from 100, x 93: the
			// i = 1 test matches, i becomes 2 and x is set to 90.
			float part = ballWidth / 8.f;
			for (int i = 3; i >= 0; i--) {
				if (ball.getX() <= from - i * part) {
					if (i == 3) {
						ball.setX(from - ballHeight / 2);
					} else {
						i++;
						ball.setX(from - i * part);
					}
					ball.getVelocity().setX(
							ball.getVelocity().getX() - ball.getVelocity().getY() / 2);
					break;
				}
				if (ball.getX() >= to + i * part) {
					if (i == 3) {
						ball.setX(ballHeight / 2 + to);
					} else {
						i++;
						ball.setX(i * part + to);
					}
					ball.getVelocity().setX(
							ball.getVelocity().getX() + ball.getVelocity().getY() / 2);
					break;
				}
			}
			// Only a downward ball is resolved: fast (vy > 4) or sideways (|vx| > 1) impacts
			// bounce fully, 2 < vy <= 4 bounces with 10% loss, and anything slower stops dead,
			// marks atRest and syncs prevX/prevY so the next frame sees no movement.
			if (ball.getVelocity().getY() > 0) {
				if (ball.getVelocity().getY() > 4 || ball.getVelocity().getX() > 1 || ball
						.getVelocity().getX() < -1) {
					ball.getVelocity().bounceY();
				} else if (ball.getVelocity().getY() > 2) {
					ball.getVelocity().bounceY();
					ball.getVelocity().setY(ball.getVelocity().getY() * 0.9f);
				} else {
					ball.getVelocity().setY(0);
					ball.getVelocity().setX(0);
					prevY = ball.getY();
					prevX = ball.getX();
					atRest = true;
				}
			}
		}
	}

	/**
	 * Open interval: true only for -e < val < e.
	 */
	private boolean isNear(float val, float e) {
		return val < e && val > -e;
	}

	/**
	 * Resolves any overlap left after the bounces: for each part the ball still overlaps, it
	 * measures the centre's distance to all four sides and moves the ball out through the nearest.
	 * The comparisons mix strict and non-strict tests, so on equal distances two sides can both
	 * move the ball, and if all four are equal none does.
	 */
	private void pushBallOutOfSegments() {
		for (int i = 0; i < lineCount; i++) {
			if (overlapsSegment(i)) {
				float left = distanceToVertical(ball.getX(), ball.getY(),
						segments[i].getTop(), segments[i].getBottom(), segments[i].getLeft());
				float right = distanceToVertical(ball.getX(), ball.getY(),
						segments[i].getTop(), segments[i].getBottom(), segments[i].getRight());
				float top = distanceToHorizontal(ball.getX(), ball.getY(),
						segments[i].getLeft(), segments[i].getRight(), segments[i].getTop());
				float bottom = distanceToHorizontal(ball.getX(), ball.getY(),
						segments[i].getLeft(), segments[i].getRight(), segments[i].getBottom());

				if (abs(left) <= abs(right) && abs(left) <= abs(top) && abs(left) < abs(bottom)) {
					ball.setX(segments[i].getLeft() - ballWidth / 2);
				}
				if (abs(right) < abs(left) && abs(right) < abs(top) && abs(right) < abs(bottom)) {
					ball.setX(segments[i].getRight() + ballWidth / 2);
				}
				if (abs(top) <= abs(right) && abs(top) <= abs(left) && abs(top) < abs(bottom)) {
					ball.setY(segments[i].getTop() - ballWidth / 2);
				}
				if (abs(bottom) <= abs(right) && abs(bottom) <= abs(top) && abs(bottom) < abs(left)) {
					ball.setY(segments[i].getBottom() + ballWidth / 2);
				}
			}
		}
	}

	/**
	 * True when the ball centre lies over some part's top range and its bottom is within 1 px
	 * above it. A ball stopped by bounceOffTopSide is lifted by 0.4 × vy with vy <= 2, so at most
	 * 0.8 px, inside this allowance.
	 */
	private boolean isOnSegment() {
		boolean onSegment = false;
		for (int i = 0; i < lineCount; i++) {
			if (ball.getX() >= segments[i].topRange.getStartX() && ball.getX() <= segments[i].topRange
					.getEndX()) {
				if (ball.getY() < segments[i].topRange.getY()) {
					if (ball.getY() + ballHeight / 2 + 1 >= segments[i].topRange.getY()) {
						onSegment = true;
						break;
					}
				}
			}
		}
		return onSegment;
	}

	private void clampToBounds() {
		if (ball.getX() < minX) {
			ball.setX(minX - 1);
		}
		if (ball.getX() > maxX) {
			ball.setX(maxX + 1);
		}
		if (ball.getY() < minY) {
			ball.setY(minY - 1);
		}
		if (ball.getY() > maxY) {
			ball.setY(maxY + 1);
		}

		// Near-vertical drop over a rim: when |vx| < 0.2, the ball is falling, it is still above
		// the glass top and it straddles the band from the glass's left edge to 0.45 of the width
		// left of centre, vx is set to 0.1 keeping its sign; a zero vx becomes -0.1.
		if (isNear(ball.getVelocity().getX(), 0.2f)) {
			if (ball.getVelocity().getY() > 0) {
				if (glass.getY() - glass.getHeight() / 2 > ball.getY()) {
					if (glass.getX() - glass.getWidth() / 2 <= ball.getX() + ballWidth / 2) {
						if (glass.getX() - (int) (glass.getWidth() * 0.45) >= ball.getX() - ballWidth / 2) {
							if (ball.getVelocity().getX() > 0) {
								ball.getVelocity().setX(0.1f);
							} else {
								ball.getVelocity().setX(-0.1f);
							}
						}
					}
				}
			}
		}
		// Same nudge for the band along the glass's right edge.
		if (isNear(ball.getVelocity().getX(), 0.2f)) {
			if (ball.getVelocity().getY() > 0) {
				if (glass.getY() - glass.getHeight() / 2 > ball.getY()) {
					if (glass.getX() + (int) (glass.getWidth() * 0.45) <= ball.getX() + ballWidth / 2) {
						if (glass.getX() + glass.getWidth() / 2 >= ball.getX() - ballWidth / 2) {
							if (ball.getVelocity().getX() > 0) {
								ball.getVelocity().setX(0.1f);
							} else {
								ball.getVelocity().setX(-0.1f);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Shows the banner after a level ends with a 1 in 10 chance.
	 */
	private void rollBannerVisibility() {
		bannerVisible = random.nextInt(10) == 0;
	}

	/**
	 * Advances one frame. A ball at rest either ends the shot, if it sits on a part's top, or is
	 * given vy = 1 to fall again; a moving ball steps, is clamped, and then runs the floor, edge
	 * and glass tests in that order.
	 */
	public void update() {
		try {
			if (launched) {
				if (atRest) {
					if (isOnSegment()) {
						shotPending = false;
						
						MainGameActivity.getInstance().playSoundOnUi(2);
						prevX = ball.getX();
						prevY = ball.getY();
						launched = false;
						--attempts;
						atRest = false;
						// At zero attempts the level fails at once; otherwise launched is now
						// false and the player may shoot again.
						if (attempts <= 0) {
							failLevel(true);
						}
					} else {
						atRest = false;
						ball.getVelocity().setY(1);
					}
				} else {
					prevX = ball.getX();
					prevY = ball.getY();
					ball.update();
					clampToBounds();

					// The floor is the view's bottom: a falling ball reaching it is set onto it
					// and stopped, and the shot ends the same way as a rest on a part.
					if (ball.getY() + ballHeight / 2 >= getHeight()
							&& ball.getVelocity().getY() > 0) {
						shotPending = false;
						MainGameActivity.getInstance().playSoundOnUi(2);
						ball.setY(getHeight() - ballHeight / 2);
						ball.getVelocity().setY(0);
						ball.getVelocity().setX(0);
						pushBallOutOfSegments();
						atRest = false;
						launched = false;
						--attempts;
						if (attempts <= 0) {
							failLevel(true);
						}
						return;
					}

					atRest = false;

					// Each side keeps its nearest candidate measured from the previous centre;
					// 100000 marks a side with no candidate, which nearestEdge checks for.
					float rightDist = 100000;
					int rightPart = -1;
					int leftPart = -1;
					int bottomPart = -1;
					int topPart = -1;
					float leftDist = 100000;
					float bottomDist = 100000;
					float topDist = 100000;
					float candidate = 0;
					float candidate2 = 0;

					float x = 0;
					float y = 0;

					for (int i = 0; i < lineCount; i++) {
						if (segments[i].rightEnabled) {
							// Right side of part i: the ball's left edge was at or right of it
							// before the step, the ball now moves left, and its vertical extent
							// overlaps the side.
							x = prevX - ballWidth / 2 - segments[i].rightSpan.getX();
							if (ball.getY() + ballHeight / 2 > segments[i].rightSpan
									.getStartY()
									&& ball.getY() - ballHeight / 2 < segments[i].rightSpan
											.getEndY()) {
								if (x >= 0 && ball.getX() < prevX) {
									candidate = distanceToVertical(prevX, prevY,
											segments[i].rightSpan.getStartY(), segments[i].rightSpan.getEndY(),
											segments[i].rightSpan.getX());
									if (candidate < rightDist) {
										rightDist = candidate;
										rightPart = i;
									}
								}
							}
						}

						if (segments[i].leftEnabled) {
							// Left side: the ball's right edge was at or left of it before the
							// step and the ball now moves right.
							y = -prevX - ballWidth / 2 + segments[i].leftSpan.getX();
							if (ball.getY() + ballHeight / 2 > segments[i].leftSpan.getStartY()
									&& ball.getY() - ballHeight / 2 < segments[i].leftSpan.getEndY()) {
								if (y >= 0 && ball.getX() > prevX) {
									candidate = distanceToVertical(prevX, prevY,
											segments[i].leftSpan.getStartY(), segments[i].leftSpan.getEndY(),
											segments[i].leftSpan.getX());
									if (candidate < leftDist) {
										leftDist = candidate;
										leftPart = i;
									}
								}
							}
						}

						if (segments[i].bottomEnabled) {
							// Underside: the ball's top edge was at or below it and the ball now
							// moves up, with horizontal overlap.
							x = prevY - ballHeight / 2 - segments[i].bottomRange.getY();
							if (ball.getX() + ballWidth / 2 > segments[i].bottomRange
									.getStartX()
									&& ball.getX() - ballWidth / 2 < segments[i].bottomRange
											.getEndX()) {
								if (x >= 0 && ball.getY() < prevY) {
									candidate = distanceToHorizontal(
											prevX,
											prevY,
											segments[i].bottomRange.getStartX(),
											segments[i].bottomRange.getEndX(),
											segments[i].bottomRange.getY());
									if (candidate < bottomDist) {
										bottomDist = candidate;
										bottomPart = i;
									}
								}
							}
						}

						if (segments[i].topEnabled) {
							// Top: the ball's bottom edge was at or above it and the ball now
							// moves down, with horizontal overlap.
							y = -prevY - ballHeight / 2 + segments[i].topRange.getY();
							if (ball.getX() + ballWidth / 2 > segments[i].topRange.getStartX()
									&& ball.getX() - ballWidth / 2 < segments[i].topRange.getEndX()) {
								if (y >= 0 && ball.getY() > prevY) {
									candidate2 = distanceToHorizontal(prevX, prevY,
											segments[i].topRange.getStartX(), segments[i].topRange.getEndX(),
											segments[i].topRange.getY());
									if (candidate2 < topDist) {
										topDist = candidate2;
										topPart = i;
									}
								}
							}
						}
					}

					// After the nearest edge bounces the ball, a second edge whose distance is
					// within 0.05 of it also bounces it, so a ball hitting a corner reflects on
					// both axes.
					int nearEdge = nearestEdge(rightDist, leftDist, bottomDist, topDist);

					if (nearEdge == 1) {
						bounceOffRightSide(segmentKind(rightPart), segments[rightPart].rightSpan.getX(),
								segments[rightPart].rightSpan.getStartY(), segments[rightPart].rightSpan.getEndY());
						if (isNear(bottomDist - rightDist, 0.05f)) {
							bounceOffBottomSide(segmentKind(bottomPart),
									segments[bottomPart].bottomRange.getY(),
									segments[bottomPart].bottomRange.getStartX(),
									segments[bottomPart].bottomRange.getEndX());
						} else if (isNear(topDist - rightDist, 0.05f)) {
							bounceOffTopSide(segmentKind(topPart),
									segments[topPart].topRange.getY(),
									segments[topPart].topRange.getStartX(),
									segments[topPart].topRange.getEndX());
						}
					}
					if (nearEdge == 2) {
						bounceOffLeftSide(segmentKind(leftPart), segments[leftPart].leftSpan.getX(),
								segments[leftPart].leftSpan.getStartY(), segments[leftPart].leftSpan.getEndY());
						if (isNear(bottomDist - leftDist, 0.05f)) {
							bounceOffBottomSide(segmentKind(bottomPart),
									segments[bottomPart].bottomRange.getY(),
									segments[bottomPart].bottomRange.getStartX(),
									segments[bottomPart].bottomRange.getEndX());
						} else if (isNear(topDist - leftDist, 0.05f)) {
							bounceOffTopSide(segmentKind(topPart),
									segments[topPart].topRange.getY(),
									segments[topPart].topRange.getStartX(),
									segments[topPart].topRange.getEndX());
						}
					}
					if (nearEdge == 3) {
						bounceOffBottomSide(segmentKind(bottomPart), segments[bottomPart].bottomRange.getY(),
								segments[bottomPart].bottomRange.getStartX(),
								segments[bottomPart].bottomRange.getEndX());
						if (isNear(bottomDist - rightDist, 0.05f)) {
							bounceOffRightSide(segmentKind(rightPart),
									segments[rightPart].rightSpan.getX(),
									segments[rightPart].rightSpan.getStartY(),
									segments[rightPart].rightSpan.getEndY());
						} else if (isNear(bottomDist - leftDist, 0.05f)) {
							bounceOffLeftSide(segmentKind(leftPart), segments[leftPart].leftSpan.getX(),
									segments[leftPart].leftSpan.getStartY(),
									segments[leftPart].leftSpan.getEndY());
						}
					}
					if (nearEdge == 4) {
						bounceOffTopSide(segmentKind(topPart), segments[topPart].topRange.getY(),
								segments[topPart].topRange.getStartX(),
								segments[topPart].topRange.getEndX());
						if (isNear(topDist - rightDist, 0.05f)) {
							bounceOffRightSide(segmentKind(rightPart),
									segments[rightPart].rightSpan.getX(),
									segments[rightPart].rightSpan.getStartY(),
									segments[rightPart].rightSpan.getEndY());
						} else if (isNear(topDist - leftDist, 0.05f)) {
							bounceOffLeftSide(segmentKind(leftPart), segments[leftPart].leftSpan.getX(),
									segments[leftPart].leftSpan.getStartY(),
									segments[leftPart].leftSpan.getEndY());
						}
					}
					// Final overlap cleanup; a frame that ends with the centre unchanged counts as
					// at rest.
					pushBallOutOfSegments();
					if (ball.getX() == prevX && ball.getY() == prevY) {
						atRest = true;
					}

					// Win test on centres: the ball must lie inside the glass horizontally, with
					// its top at or below a line a quarter of the glass height above its centre
					// and its bottom at or above the glass bottom.
					if ((ball.getX() - ballWidth / 2) >= (glass.getX() - glass.getWidth() / 2)) {
						if ((ball.getX() + ballWidth / 2) <= (glass.getX() + glass
								.getWidth() / 2)) {
							if ((ball.getY() - ballHeight / 2) >= (glass.getY() - glass
									.getHeight() / 4)) {
								if ((ball.getY() + ballHeight / 2) <= (glass.getY() + glass
										.getHeight() / 2)) {
									launched = false;
									shotPending = false;
									MainGameActivity.getInstance().playSoundOnUi(5);
									ball.setX(glassX);
									ball.setY(glassY);
									glass.setVisible(true);
									finishLevel(true);
									return;
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// An exception is printed and the rest of that frame skipped; it does not leave
			// update.
			e.printStackTrace();
		}
	}

	/**
	 * Inclusive bounds: a touch exactly on the bitmap's edge counts as a hit.
	 */
	boolean hitsPauseButton(float mx, float my) {
		return (mx >= pauseX && mx <= pauseX + pauseBitmap.getWidth()
				&& my >= pauseY && my <= pauseY
				+ pauseBitmap.getHeight());
	}

	/**
	 * Starts a fresh try at the current level without rerunning layout: full attempts, ball at the
	 * start point and still, glass hidden.
	 */
	public void reset(){
		state = 0;
		paused = false;
		inputEnabled = true;
		attempts = LevelData.getInstance().getMaxAttempts();
		ball.setPosition(startX, startY);
		ball.getVelocity().setX(0);
		ball.getVelocity().setY(0);
		prevX = startX;
		prevY = startY;
		glass.setVisible(false);
	}
	
	/**
	 * Any touch at or below the banner's top row counts, across the full width, matching the
	 * banner's full-width scaling.
	 */
	boolean hitsBannerArea(float mx, float my) {
		return bannerVisible && my >= bannerY;
	}

	/**
	 * Undoes the pause taken in onTouchEvent by restoring the saved flags, so a ball that was in
	 * flight moves again on the next update.
	 */
	public void resume(){
		this.inputEnabled = savedInputEnabled;
		this.paused = false;
		this.launched = savedLaunched;
	}
	
	// Render loop
	@Override
	protected void onDraw(Canvas canvas) {
		try {
			if (canvas == null)
					return;

			if (this.canvas == null) {
					this.canvas = canvas;
			}

			// Later draws cover earlier ones: background, border, ball, glass, aim line, visible
			// parts, pause button, text, and the banner on top.
			canvas.drawColor(Color.BLACK);

			drawBorder(canvas);

			// Draw ball and target glass
			ball.draw(canvas);

			glass.draw(canvas);

			// Draw aiming line
			if (showAim) {
				paint.setColor(Color.RED);
				canvas.drawLine(aimStartX, aimStartY, aimEndX, aimEndY, paint);
			}

			// Draw level parts
			for (int i = 0; i < lineCount - 3; i++) {
				segments[i].draw(canvas);
			}

			// Pause button
			if (!paused) {
				canvas.drawBitmap(pauseBitmap, pauseX, pauseY, null);
			}

			// Status text
			paint.setColor(Color.argb(180, 170, 170, 170));
			paint.setTextSize(screenHeight * 0.025f);
			paint.setTypeface(Typeface.DEFAULT);
			paint.setAntiAlias(true);

			String info = LevelSelectorActivity.getInstance().getLevelTitle();
			String attemptsStr = getContext().getString(R.string.attempts)
					+ " " + attempts;
			// Text sits at 70% of the width, or at 10% when mirrored (1 - 0.7 - 0.2). Example: 480
			// px wide gives x 336, or 48 mirrored.
			float textX = screenWidth * 0.7f;
			if (mirrored)
				textX = screenWidth - textX - screenWidth * 0.2f;
			float line1Y = screenHeight * 0.22f;
			float line2Y = screenHeight * 0.26f;

			
			canvas.drawText(info, textX, line1Y, paint);
			canvas.drawText(attemptsStr, textX, line2Y, paint);

			drawBanner(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Input handling
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While input is enabled, down starts aiming, move updates the aim and feeds the swipe
		// tracker, and up either pauses or launches; otherwise only banner taps are handled.
		// Returning true for every event keeps the gesture's later events coming to this view.
		if (inputEnabled) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// After a win the glass is visible; the next touch-down puts the ball back at the
				// start for another go.
				if (glass.isVisible()) {
					ball.setPosition(startX, startY);
					prevX = startX;
					prevY = startY;
					glass.setVisible(false);
				}
				showAim = true;

				// No aim line while a shot is in flight, unless a completed swipe has made a
				// relaunch possible.
				if (launched && !shotPending) {
					showAim = false;
				}
				aimStartX = (int) ball.getX();
				aimStartY = (int) ball.getY();
				aimEndX = (int) event.getX();
				aimEndY = (int) event.getY();
				pressedOnPause = hitsPauseButton(event.getX(), event.getY());
				if (pressedOnPause) {
					showAim = false;
					LevelSelectorActivity.getInstance().getSoundManager().play(4);
				}
				if (hitsBannerArea(event.getX(), event.getY())) {
					LevelSelectorActivity.getInstance().getSoundManager().play(4);
					MainGameActivity.getInstance().openWebsiteOnUi();
				}
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// Moving over the pause button does not turn the aim line back on.
				if (!hitsPauseButton(event.getX(), event.getY())) {
					showAim = true;
				}
				if (launched && !shotPending) {
					showAim = false;
				}
				aimStartX = (int) ball.getX();
				aimStartY = (int) ball.getY();
				aimEndX = (int) event.getX();
				aimEndY = (int) event.getY();

				swipeTracker.onTouch((int) event.getX(), (int) event.getY());
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				releasedOnPause = hitsPauseButton(event.getX(), event.getY());
				// Down and up must both land on the button. launched and inputEnabled are saved
				// for resume and then cleared, which stops update from moving the ball and blocks
				// further input.
				if (!(paused) && releasedOnPause && pressedOnPause) {
					showAim = false;
					savedLaunched = launched;
					savedInputEnabled = inputEnabled;
					launched = false;
					inputEnabled = false;
					paused = true;
					MainGameActivity.getInstance().showPausePopupOnUi();
				}
				else if (!paused) {
					// A release that completes the swipe pattern sets shotPending, which lets this
					// same release launch even while the ball is still flying; the tracker
					// restarts for every gesture.
					if (swipeTracker.isComplete()) {
						shotPending = true;
					}
					swipeTracker.reset();
					if (!launched || shotPending) {
						launch(event.getX(), event.getY());
						showAim = false;
					}
				}
			}
		} else {
			if (hitsBannerArea(event.getX(), event.getY())) {
				LevelSelectorActivity.getInstance().getSoundManager().play(4);
				MainGameActivity.getInstance().openWebsiteOnUi();
			}
		}
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The game thread is started only if it is not already running. pendingAction replays a
		// pause, a finish or a fail once the surface exists.
		if (needsRebuild) {
			// Rerunning layout also picks up the view's measured size if it now has one.
			layoutScene();
		}
		if (!(LevelSelectorActivity.getInstance().gameThread.isStarted())) {
			LevelSelectorActivity.getInstance().gameThread.setRunning(true);
			LevelSelectorActivity.getInstance().gameThread.start();
		}
		if (pendingAction == 1) {
			MainGameActivity.getInstance().showPausePopupOnUi();
		}
		if (pendingAction == 2) {
			finishLevel(false);
		}
		if (pendingAction == 3) {
			failLevel(false);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

}
