/*
 * Holds a LinearLayout root and one text view; the constructor only stores both, and getRoot
 * returns the layout, not the text.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextRowBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView text;

   public LinearTextRowBinding(LinearLayout root, TextView text) {
      this.root = root;
      this.text = text;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
