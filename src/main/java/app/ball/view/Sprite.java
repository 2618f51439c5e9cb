/*
 * Draws a bitmap centred on a float position that moves by its velocity on each update. update
 * adds the offset to the velocity, subtracts a drag proportional to speed times each velocity
 * component, and then moves the position. setPosition places the sprite and zeroes both velocity
 * and offset.
 */
package app.ball.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

   public class Sprite {
      private Bitmap bitmap;
      private float x;
      private float y;
      private boolean paused;
      private Velocity velocity;
      /**
       * Added to the velocity on every update until it is changed or reset by setPosition, so it
       * acts as a steady push.
       */
      private Vec2 offset;

      public Sprite(float x, float y) {
         this.x = x;
         this.y = y;
         this.velocity = new Velocity();
         this.offset = new Vec2();
      }
   
      public Bitmap getBitmap() {
         return bitmap;
      }
   
      public void setBitmap(Bitmap value) {
         this.bitmap = value;
      }
   
      public void setX(float value) {
         this.x = value;
      }
   
      public void setPosition(float xval, float yval) {
         this.x = xval;
         this.y = yval;
         velocity.reset();
         offset.reset();
      }
   
      public float getX() {
         return this.x;
      }
   
      public void setY(float value) {
         this.y = value;
      }
   
      public float getY() {
         return this.y;
      }
   
      public void draw(Canvas cv) {
         cv.drawBitmap(bitmap,
               x - (bitmap.getWidth() / 2),
               y - (bitmap.getHeight() / 2),
               null);
      }
   
      public void update() {
         if (!paused) {
            float dx = velocity.getX() + offset.getX();
            float dy = offset.getY() + velocity.getY();
            float vx = velocity.getX();
            float vy = velocity.getY();
            float speed = (float) Math.sqrt(vx * vx + vy * vy);
            // Drag grows with the square of speed: velocity (10, 0) with no offset gives kx 0.02,
            // so the new x velocity is 9.98.
            float kx = 0.0002f * speed * vx;
            float ky = 0.0002f * speed * vy;

            // Drag can stop a summed component but never flips its sign: if subtracting it would
            // cross zero, the component becomes 0.
            if (dx > 0.0f) {
               if (dx - kx > 0.0f) {
                  dx -= kx;
               } else {
                  dx = 0.0f;
               }
            }
            if (dx < 0.0f) {
               if (dx - kx < 0.0f) {
                  dx -= kx;
               } else {
                  dx = 0.0f;
               }
            }
            if (dy > 0.0f) {
               if (dy - ky > 0.0f) {
                  dy -= ky;
               } else {
                  dy = 0.0f;
               }
            }
            if (dy < 0.0f) {
               if (dy - ky < 0.0f) {
                  dy -= ky;
               } else {
                  dy = 0.0f;
               }
            }

            // setX zeroes any x below 0.3 in magnitude, so slow horizontal drift stops; y has no
            // such cutoff.
            velocity.setX(dx);
            velocity.setY(dy);
            x += velocity.getX();
            y += velocity.getY();
         }
      }
      public Velocity getVelocity() {
         return velocity;
      }
      public Vec2 getOffset() {
         return offset;
      }
   }
