/*
 * Recognises a three-touch pattern on a 3 by 3 grid laid over a surface of a given width and
 * height. setSize must run before any touch, because it builds the cell centres and tolerances
 * that findCell reads. onTouch steps through the expected cells in order, resets progress when a
 * touch lands on a cell expected later, and isComplete reports when all three have matched.
 */
package app.ball.view;

   public class PatternGrid {
   
      private int[] expected;
      private int[] matched;
   
      private int count;
   
      private int width = 0;
      private int height = 0;
      private int toleranceX;
      private int toleranceY;
      private int centersX[][];
      private int centersY[][];
   
      public PatternGrid() {
         initExpected();
      }
   
      /**
       * Returns the first cell whose center is within tolerance of the touch, or -1. x is tested
       * against width/18 (toleranceX) and y against height/18 (toleranceY).
       */
      private int findCell(int x, int y) {
   
         for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
               if (x >= centersX[i][j] - toleranceX
                     && x <= centersX[i][j] + toleranceX
                     && y >= centersY[i][j] - toleranceY
                     && y <= centersY[i][j] + toleranceY) {
                  // The index is column times 3 plus row; for example, column 1, row 1 gives 4,
                  // the centre cell.
                  return (j + (i * 3));
               }
            }
         }
   
         return -1;
      }

      private void initExpected() {
         expected = new int[3];
   
         // In index terms, the pattern runs from the bottom-right cell to the centre and then to
         // the top-left.
         expected[0] = 8;
         expected[1] = 4;
         expected[2] = 0;
         matched = new int[3];
      }
   
      private void computeCells() {
   
         float cell = 0;
         float cellY = 0;
   
         centersX = new int[3][3];
         centersY = new int[3][3];
   
         // Cells are 1/9 of the total size.
         //
         cellY = this.height / 9.0f;
         // For example, width 900 gives 100-pixel ninths, column centres at 150, 450 and 750, and
         // a tolerance of 50, so each hit box is 100 pixels wide inside a 300-pixel column.
         cell = this.width / 9.0f;
   
         // Amount of error allowed
         //
         toleranceY = (int) (this.height / 18.0f);
         toleranceX = (int) (this.width / 18.0f);
   
         for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
   
               // Column i center:
               //
               centersX[i][j] = (int) ((i * 3 + 1.5f) * cell);
               // Row j center:
               //
               centersY[i][j] = (int) ((j * 3 + 1.5f) * cellY);
            }
         }
      }
   
      public void reset() {
         int i;
         for (i = 0; i < 3; i++) {
            matched[i] = 0;
         }
         count = 0;
      }
   
      public void onTouch(int x, int y) {
   
         if (count < 3) {
            if (matchesCell(x, y, count)) {
               matched[count] = 1;
               count++;
            } else if (count > 0) {
               // Only cells expected after the next one cause a reset: after 8 has matched,
               // touching 0 resets, while touching 2 is ignored.
               for (int j = (count + 1); j < 3; j++) {
                  if (matchesCell(x, y, j)) {
                     reset();
                  }
               }
            }
         }
      }
   
      public boolean matchesCell(int x, int y, int index) {
         if (expected[index] == findCell(x, y)) {
            return true;
         } else {
            return false;
         }
      }
   
      public void setSize(int w, int h) {
         this.width = w;
         this.height = h;
         computeCells();
      }
   
      public boolean isComplete() {
         for (int i = 0; i < 3; i++) {
            if (matched[i] == 0) {
               return false;
            }
         }
   
         return true;
      }
   }
