package app.ui.binding3;

import I2.a_2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * getRoot returns the ConstraintLayout container, not the label it holds.
 */
public final class ConstraintTextBinding implements a_2 {
   public final ConstraintLayout root;
   public final TextView label;

   public ConstraintTextBinding(ConstraintLayout root, TextView label) {
      this.root = root;
      this.label = label;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
