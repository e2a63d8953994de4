/*
 * Gives typed, direct access to the header's root layout and its two text views, all fixed at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The bonus state header (view_bonus_state_header): the status tag and its date.
 */
public final class ItemBonusStateHeaderBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView tagStatusTextView;
   public final TextView tagDateTextView;

   /**
    * Both text arguments are TextViews, so passing the date view first would compile and send
    * status text into the date slot.
    */
   public ItemBonusStateHeaderBinding(ConstraintLayout root, TextView tagStatusTextView, TextView tagDateTextView) {
      this.root = root;
      this.tagStatusTextView = tagStatusTextView;
      this.tagDateTextView = tagDateTextView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
