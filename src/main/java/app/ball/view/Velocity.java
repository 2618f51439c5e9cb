/*
 * Holds a 2D velocity that starts at zero, snaps small x values to zero, and loses speed on
 * bounces.
 */
package app.ball.view;

   public class Velocity {
      private float x = 1.0f;
      private float y = 1.0f;
   
      public Velocity() {
         reset();
      }
   
      public void reset() {
         this.x = 0;
         this.y = 0;
      }
   
      public void setX(float value) {
         this.x = (value < 0.3 && value > -0.3) ? 0 : value;
      }
   
      public float getX() {
         return x;
      }
   
      public void setY(float value) {
         this.y = value;
      }
   
      public float getY() {
         return y;
      }
   
      public void bounceX() {
         // Reverses x at 90%, so 10 becomes -9 and y is unchanged.
         this.x = -.9f * x;
      }
   
      public void bounceY() {
         this.y = -.9f * y;
         // Also keeps 90% of x, so (4, -10) becomes (3.6, 9).
         this.x = .9f * x;
      }
   }
