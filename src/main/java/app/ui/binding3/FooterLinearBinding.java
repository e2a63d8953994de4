package app.ui.binding3;

import I2.a_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * getRoot returns the LinearLayout container, not the label it holds.
 */
public final class FooterLinearBinding implements a_2 {
   public final LinearLayout root;
   public final TextView label;

   public FooterLinearBinding(LinearLayout root, TextView label) {
      this.root = root;
      this.label = label;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
