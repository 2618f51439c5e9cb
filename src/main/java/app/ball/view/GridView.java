/*
 * Represents a rectangle as four edges plus a brick-pattern drawing. The left and right edges are
 * AxisRange spans at each side's x. The top and bottom edges are ScrollBounds built from each
 * side's y and the left-to-right extent. The adjust methods only widen an edge, the hide methods
 * switch it off, and setBounds moves the rectangle and rebuilds all four edges.
 */
package app.ball.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class GridView {
   
      /**
       * Vertical edges, with x fixed at left or right and startY/endY starting at top and bottom.
       */
      public AxisRange leftSpan;
      public AxisRange rightSpan;
      /**
       * Horizontal edges; adjustTop and adjustBottom can only widen their startX/endX.
       */
      public ScrollBounds topRange;
      public ScrollBounds bottomRange;
      public int index = -1;
      /**
       * Set to false only by the hide methods, and set back to true by enableAll or a new
       * instance.
       */
      public boolean leftEnabled = true;
      public boolean rightEnabled = true;
      public boolean topEnabled = true;
      public boolean bottomEnabled = true;
      Paint paint = new Paint();
      
      private int left = 0;
      private int top = 0;
      private int bottom = 0;
      private int right = 0;
      private int scale = 0;

      public GridView(int left, int top, int right, int bottom, int index) {
         this.top = top;
         this.bottom = bottom;
         this.left = left;
         this.right = right;
         // Replaces the -1 default with the slot index passed in.
         this.index = index;
         leftSpan = new AxisRange(left, top, bottom);
         rightSpan = new AxisRange(right, top, bottom);
         topRange = new ScrollBounds(top, left, right);
         bottomRange = new ScrollBounds(bottom, left, right);
         leftEnabled = true;
         rightEnabled = true;
         topEnabled = true;
         bottomEnabled = true;
      }
      
      public void enableAll() {
         leftEnabled = true;
         rightEnabled = true;
         topEnabled = true;
         bottomEnabled = true;
      }
      
      /**
       * Only widens: startY moves to a smaller start and endY to a larger end. Narrower values are
       * ignored.
       */
      public void adjustLeft(int start, int end) {
         if (start < leftSpan.getStartY()) {
            leftSpan.setStartY(start);
         }
         if (end > leftSpan.getEndY()) {
            leftSpan.setEndY(end);
         }
      }

      /**
       * Only this method sets scale, which the constructor leaves at 0, so draw needs a prior call
       * here; setAll also drops any earlier widening of the side spans.
       */
      public void setBounds(int left, int top, int right, int bottom, int scale) {
         this.top = top;
         this.bottom = bottom;
         this.left = left;
         this.right = right;
         this.scale = scale;

         leftSpan.setAll(left, top, bottom);
         rightSpan.setAll(right, top, bottom);

         topRange.setAll(top, left, right);
         bottomRange.setAll(bottom, left, right);
      }

      public void draw(Canvas canvas) {

         paint.setColor(Color.argb(255, 150, 150, 150));
         Rect rect = new Rect(left, top, right, bottom);
         canvas.drawRect(rect, paint);

         // dx is the vertical row spacing and dy the horizontal tick spacing. Both must be nonzero
         // after truncation, e.g. brickHeight 0.5 at scale 40 gives 20-pixel rows.
         int dx = (int) (LevelData.getInstance().getBrickHeight() * scale);
         int dy = (int) (LevelData.getInstance().getBrickWidth() * scale);
         // Counts whole rows only: height 200 with dx 20 gives 10 rows, drawn as 11 horizontal
         // lines for i = 0 through 10.
         int rows = (bottom - top) / dx;
         // Width 400 with dy 40 gives 10 vertical ticks per row.
         int cols = (right - left) / dy;

         paint.setColor(Color.argb(255, 64, 64, 64));
         for (int i = 0; i <= rows; i++) {
            int row = top + (i * dx);
            canvas.drawLine(left, row, right, row, paint);
            // Row 0 is only the top line; each later row draws its ticks across the band between
            // the previous line and this one.
            if (i > 0) {
               // Even rows put ticks on multiples of dy from left, and odd rows shift them by half
               // a brick, so the joints alternate: with dy 40, ticks fall at left, left+40 and so
               // on versus left+20, left+60 and so on.
               if (i % 2 == 0) {
                  for (int j = 0; j < cols; j++) {
                     int x = left + (j * dy);
                     canvas.drawLine(x, row - dx, x, row, paint);
                  }
               } else {
                  // Offset for alternating column positions.
                  for (int j = 0; j <= cols - 1; j++) {
                     int x = left + (j * dy) + (dy / 2);
                     canvas.drawLine(x, row - dx, x, row, paint);
                  }
               }
            }
         }
      }
      public void hideLeft() {
         this.leftEnabled = false;
      }
      
      public void adjustRight(int start, int end) {
         if (start < rightSpan.getStartY()) {
            rightSpan.setStartY(start);
         }
         if (end > rightSpan.getEndY()) {
            rightSpan.setEndY(end);
         }
      }

      public void hideRight() {
         this.rightEnabled = false;
      }

      /**
       * Widens the top range's x extent only: a start of 10 replaces a startX of 20, but a start
       * of 30 does not.
       */
      public void adjustTop(int start, int end) {
         if (start < topRange.getStartX()) {
            topRange.setStartX(start);
         }
         if (end > topRange.getEndX()) {
            topRange.setEndX(end);
         }
      }

      public void hideTop() {
         this.topEnabled = false;
      }

      /**
       * Applies the same widen-only rule to the bottom range.
       */
      public void adjustBottom(int start, int end) {
         if (start < bottomRange.getStartX()) {
            bottomRange.setStartX(start);
         }
         if (end > bottomRange.getEndX()) {
            bottomRange.setEndX(end);
         }
      }

      public void hideBottom() {
         this.bottomEnabled = false;
      }

      public int getLeft() {
         return left;
      }
      public int getRight() {
         return right;
      }
      public int getTop() {
         return top;
      }
      public int getBottom() {
         return bottom;
      }
   }
