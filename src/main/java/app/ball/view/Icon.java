/*
 * Holds a bitmap drawn centred on an (x, y) point, plus a visibility flag that starts false; draw
 * itself never reads that flag.
 */
package app.ball.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

   public class Icon {
      private Bitmap bitmap = null;
      private int x = 0;
      private int y = 0;
      private boolean visible = false;
      private int width = 0;
      private int height = 0;
   
      public Icon(int startX, int yval) {
         this.x = startX;
         this.y = yval;
         this.visible = false; // start off invisible.
      }
   
      public int getX() {
         return x;
      }
   
      /**
       * Width and height are cached from the bitmap; passing null keeps the previous size.
       */
      public void setBitmap(Bitmap value) {
         this.bitmap = value;
   
         if (value != null) {
            this.width = value.getWidth();
            this.height = value.getHeight();
         }
      }
   
      public void draw(Canvas cv) {
         // Integer halving centres the image: a 31-pixel-wide bitmap at x 100 is drawn starting
         // from x 85.
         cv.drawBitmap(bitmap, x - (width / 2), y - (height / 2), null);
      }
   
      public void setVisible(boolean val) {
         this.visible = val;
      }
   
      public void setX(int val) {
         this.x = val;
      }
   
      public int getY() {
         return y;
      }
   
      public void setY(int val) {
         this.y = val;
      }
   
      public int getWidth() {
         return width;
      }
   
      public int getHeight() {
         return height;
      }
   
      public boolean isVisible() {
         return visible;
      }
   }
