/*
 * Holds a ConstraintLayout root and one label text view; the constructor only stores both
 * references, and getRoot returns the layout, not the label.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding implements ViewBinding {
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
