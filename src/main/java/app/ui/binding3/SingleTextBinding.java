package app.ui.binding3;

import I2.a_2;

import android.view.View;
import android.widget.TextView;

/**
 * The single TextView is itself the root view.
 */
public final class SingleTextBinding implements a_2 {
   public final TextView text;

   public SingleTextBinding(TextView text) {
      this.text = text;
   }

   @Override
   public View getRoot() {
      return this.text;
   }
}
