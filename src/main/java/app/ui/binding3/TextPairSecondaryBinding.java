/*
 * Pairs two text views and returns the first from getRoot, so the second can be reached only
 * through its own field, never through the root.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class TextPairSecondaryBinding implements ViewBinding {
   public final TextView first;
   public final TextView second;

   public TextPairSecondaryBinding(TextView first, TextView second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public View getRoot() {
      return this.first;
   }
}
