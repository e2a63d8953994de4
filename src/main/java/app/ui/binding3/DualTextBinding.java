package app.ui.binding3;

import I2.a_2;

import android.view.View;
import android.widget.TextView;

/**
 * The first TextView doubles as the root returned by getRoot.
 */
public final class DualTextBinding implements a_2 {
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
