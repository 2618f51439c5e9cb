package app.ball.view;

import android.graphics.Paint;

public class AxisRange {
   private int x;
   private int startY;
   private int endY;
   Paint paint = new Paint();

   /**
    * No ordering among x, startY and endY is enforced.
    */
   public AxisRange(int x, int startY, int endY) {
      this.x = x;
      this.startY = startY;
      this.endY = endY;
   }
   
   public int getX() {
      return x;
   }
   public void setStartY(int startY) {
      this.startY = startY;
   }
   /**
    * Replaces all three values and drops any setStartY or setEndY changes.
    */
   public void setAll(int x, int startY, int endY) {
      this.startY = startY;
      this.endY = endY;
      this.x = x;
   }
   public int getStartY() {
      return startY;
   }
   public void setEndY(int endY) {
      this.endY = endY;
   }
   public int getEndY() {
      return endY;
   }
}
