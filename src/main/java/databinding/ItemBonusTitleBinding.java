/*
 * Keeps the title row's LinearLayout root and its header text view as final public fields.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The bonus title row (view_bonus_title).
 */
public final class ItemBonusTitleBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView headerLabelView;

   public ItemBonusTitleBinding(LinearLayout root, TextView headerLabelView) {
      this.root = root;
      this.headerLabelView = headerLabelView;
   }

   /**
    * The narrower LinearLayout return type spares callers a cast when working with the row's root.
    */
   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
