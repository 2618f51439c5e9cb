/*
 * Each test builds its object directly, with no activity, and checks numbers traced by hand;
 * Robolectric only supplies the Android classes these objects use.
 */
package app.ball.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: level layouts, the swipe pattern, ball motion and joined parts. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Levels 2 and 3 share a layout, so the start x matches. The layout has 8 parts, and spacingX
     * is 0.075 × 0.6 = 0.045. After each out-of-range setLevel, the test reads a value before it
     * checks the level: 500 reads back as 119 and -4 as 0.
     */
    @Test
    public void twoLevelsShareEachLayoutAndLevelsClampToTheGrid() {
        LevelData data = new LevelData();
        data.setLevel(3);
        float start = data.getStartX();
        // Layout 1: two authored parts, then three walls and the glass's three sides.
        assertEquals(8, data.getPartCount());
        assertEquals(0.075f * 0.6f, data.getSpacingX(), 1e-6);
        data.setLevel(2);
        assertEquals(start, data.getStartX(), 0);
        data.setLevel(500);
        data.getStartX();
        assertEquals(119, data.getLevel());
        data.setLevel(-4);
        data.getPart(0, 0);
        assertEquals(0, data.getLevel());
    }

    /**
     * On a 900 x 900 grid each cell is 300 square, so (150,150), (450,450) and (750,750) hit cells
     * 0, 4 and 8. Going 0, 4, 8 does not complete the pattern. Going 8, 4, 0 does, even with an
     * extra touch at (300,300) on the corner shared by cells 0 and 4. reset clears the completed
     * state.
     */
    @Test
    public void onlyCells840InThatOrderCompleteTheSwipe() {
        PatternGrid grid = new PatternGrid();
        grid.setSize(900, 900);
        grid.onTouch(150, 150);
        grid.onTouch(450, 450);
        grid.onTouch(750, 750);
        assertFalse(grid.isComplete());
        grid.reset();
        grid.onTouch(750, 750);
        grid.onTouch(300, 300);
        grid.onTouch(450, 450);
        grid.onTouch(150, 150);
        assertTrue(grid.isComplete());
        grid.reset();
        assertFalse(grid.isComplete());
    }

    /**
     * One update from rest adds 0.24 to vy, then moves y by it, so 10 becomes 10.24. A vx of 0.2
     * reads back as 0. bounceY flips vy and scales both parts by 0.9: (2, -5) becomes (1.8, 4.5).
     * bounceX then gives -1.62.
     */
    @Test
    public void theBallFallsUnderGravityAndSlowsOnBounces() {
        Sprite ball = new Sprite(10, 10);
        ball.update();
        assertEquals(0.24f, ball.getVelocity().getY(), 1e-6);
        assertEquals(10.24f, ball.getY(), 1e-5);

        ball.getVelocity().setX(0.2f);
        assertEquals(0, ball.getVelocity().getX(), 0);
        ball.getVelocity().setX(2);
        ball.getVelocity().setY(-5);
        ball.getVelocity().bounceY();
        assertEquals(1.8f, ball.getVelocity().getX(), 1e-6);
        assertEquals(4.5f, ball.getVelocity().getY(), 1e-6);
        ball.getVelocity().bounceX();
        assertEquals(-1.62f, ball.getVelocity().getX(), 1e-6);
    }

    /**
     * adjustTop only widens the top edge: (150, 180) lies inside 100 to 200 and changes nothing,
     * while (40, 260) moves both ends out. adjustLeft sets the left span the same way. Calling
     * setBounds again returns both edges to the part's own bounds.
     */
    @Test
    public void joinedPartsOnlyWidenTheirEdges() {
        GridView part = new GridView(0, 0, 0, 0, 0);
        part.setBounds(100, 50, 200, 60, 400);
        part.adjustTop(150, 180);
        assertEquals(100, part.topRange.getStartX());
        assertEquals(200, part.topRange.getEndX());
        part.adjustTop(40, 260);
        assertEquals(40, part.topRange.getStartX());
        assertEquals(260, part.topRange.getEndX());
        part.adjustLeft(20, 90);
        assertEquals(20, part.leftSpan.getStartY());
        assertEquals(90, part.leftSpan.getEndY());
        part.setBounds(100, 50, 200, 60, 400);
        assertEquals(100, part.topRange.getStartX());
        assertEquals(50, part.leftSpan.getStartY());
    }
}
