/*
 * Keeps the label's LinearLayout root and its single text view as final public fields.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The bonus state label (view_bonus_state_label).
 */
public final class ItemBonusStateLabelBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView labelTextView;

   public ItemBonusStateLabelBinding(LinearLayout root, TextView labelTextView) {
      this.root = root;
      this.labelTextView = labelTextView;
   }

   /**
    * Returns the root as LinearLayout rather than View, so layout calls on it need no cast.
    */
   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
