package app.ball.view;

/**
 * The horizontal twin of AxisRange: an edge line at y, spanning start to end along x.
 */
public class ScrollBounds {
   private int y;
   private int start;
   private int end;

   public ScrollBounds(int y, int start, int end) {
      setAll(y, start, end);
   }

   public void setAll(int y, int start, int end) {
      this.y = y;
      this.start = start;
      this.end = end;
   }

   public int getY() {
      return y;
   }

   public int getStartX() {
      return start;
   }

   public void setStartX(int start) {
      this.start = start;
   }

   public int getEndX() {
      return end;
   }

   public void setEndX(int end) {
      this.end = end;
   }
}
