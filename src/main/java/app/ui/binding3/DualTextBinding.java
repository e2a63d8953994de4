/*
 * Pairs two text views and returns primaryText from getRoot, so secondaryText can be reached only
 * through its own field.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class DualTextBinding implements ViewBinding {
   public final TextView primaryText;
   public final TextView secondaryText;

   public DualTextBinding(TextView primaryText, TextView secondaryText) {
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   @Override
   public View getRoot() {
      return this.primaryText;
   }
}
