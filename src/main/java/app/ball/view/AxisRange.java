package app.ball.view;

import android.graphics.Paint;

public class AxisRange {
   private int start;
   private int middle;
   private int end;
   Paint paint = new Paint();

   /**
    * No ordering among start, middle and end is enforced.
    */
   public AxisRange(int start, int middle, int end) {
      this.start = start;
      this.middle = middle;
      this.end = end;
   }
   
   public int getStart() {
      return start;
   }
   public void setMiddle(int middleval) {
      this.middle = middleval;
   }
   /**
    * Replaces all three values and drops any setMiddle or setEnd changes.
    */
   public void setAll(int start, int middle, int end) {
      this.middle = middle;
      this.end = end;
      this.start = start;
   }
   public int getMiddle() {
      return middle;
   }
   public void setEnd(int endval) {
      this.end = endval;
   }
   public int getEnd() {
      return end;
   }
}
