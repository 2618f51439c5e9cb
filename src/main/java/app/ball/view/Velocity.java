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
   
      public void setX(float startX) {
         // Values within ±0.3 snap to 0, so slow horizontal motion stops. setY has no such dead
         // zone.
         this.x = (startX < 0.3 && startX > -0.3) ? 0 : startX;
      }
   
      public float getX() {
         return x;
      }
   
      public void setY(float valY) {
         this.y = valY;
      }
   
      public float getY() {
         return y;
      }
   
      public void bounceX() {
         this.x = -.9f * x;
      }
   
      /**
       * Also damps x, e.g. (2, -5) becomes (1.8, 4.5).
       */
      public void bounceY() {
         this.y = -.9f * y;
         this.x = .9f * x;
      }
   }
