/*
 * Holds a ConstraintLayout and returns it from ViewBinding.getRoot, so the owner can attach the
 * whole layout through one reference.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintCardBinding implements ViewBinding {
   public final ConstraintLayout root;

   public ConstraintCardBinding(ConstraintLayout root) {
      this.root = root;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
