/*
 * Mutable pair of floats. The constructor calls reset, so a new Vec2 holds (0, 0.24), and the
 * initial y value of 2 is overwritten before it is ever read.
 */
package app.ball.view;

public class Vec2 {
	private float x = 0;
    private float y = 2;	

    public Vec2() {
        reset();
    }

    public void reset() {
        x = 0;
        y = 0.24f;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
