/*
 * Wraps a single text view that is itself the root returned by getRoot, so no container view is
 * involved.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class LabelTextBinding implements ViewBinding {
   public final TextView text;

   public LabelTextBinding(TextView text) {
      this.text = text;
   }

   @Override
   public View getRoot() {
      return this.text;
   }
}
