package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a bonus details breakdown row (res/layout/item_bonus_details_breakdown.xml): the
 * bonus label and its entry, as ItemBonusDetailsBreakdownBindingInflater looks them up.
 */
public final class ItemBonusDetailsBreakdownBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView tvBonus;
   public final TextView tvEntry;

   public ItemBonusDetailsBreakdownBinding(ConstraintLayout root, TextView tvBonus, TextView tvEntry) {
      this.root = root;
      this.tvBonus = tvBonus;
      this.tvEntry = tvEntry;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
