/*
 * Holds a LinearLayout root and one label text view; the constructor only stores both, and getRoot
 * returns the layout, not the label.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailLinearBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView label;

   public DetailLinearBinding(LinearLayout root, TextView label) {
      this.root = root;
      this.label = label;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
