/*
 * Holds the terms row's ConstraintLayout root and its one text view, both set once in the
 * constructor.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The bonus terms and conditions row (view_bonus_tc_label).
 */
public final class ItemBonusTermsAndConditionsBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView tcTextView;

   /**
    * The views are stored as given and never looked up here, so both must come from the same
    * inflated row.
    */
   public ItemBonusTermsAndConditionsBinding(ConstraintLayout root, TextView tcTextView) {
      this.root = root;
      this.tcTextView = tcTextView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
