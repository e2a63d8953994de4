package app.util3;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A betshop row of the betshop list (item_obnetia_marker): its name and its address line.
 */
public final class ObnetiaMarkerBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView titleTextView;
   public final TextView subtitleTextView;

   public ObnetiaMarkerBinding(LinearLayout root, TextView titleTextView, TextView subtitleTextView) {
      this.root = root;
      this.titleTextView = titleTextView;
      this.subtitleTextView = subtitleTextView;
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
