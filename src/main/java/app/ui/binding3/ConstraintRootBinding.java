package app.ui.binding3;

import I2.a_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root ConstraintLayout, and getRoot returns it.
 */
public final class ConstraintRootBinding implements a_2 {
   public final ConstraintLayout root;

   public ConstraintRootBinding(ConstraintLayout root) {
      this.root = root;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
