/*
 * Click listener whose behaviour is chosen by an int type fixed at construction; for type 0 it
 * reads the static lastWindowInsets of OverlayFrameLayout, and any other type does nothing.
 */
package cardoverlay;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsClickListener implements View.OnClickListener {

   public final int type;

   public WindowInsetsClickListener(int type) {
      this.type = type;
   }

   private final void performClick(View view) {
   }

   @Override
   public final void onClick(View v) {
      switch (this.type) {
         case 0:
            WindowInsets entry = OverlayFrameLayout.lastWindowInsets;
            break;
         default:
            break;
      }
   }
}
