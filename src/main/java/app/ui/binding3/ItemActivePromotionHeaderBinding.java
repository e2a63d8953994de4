/*
 * Bundles a promotion header row's ConstraintLayout root with its icon and two name labels as a
 * ViewBinding. The constructor stores each reference unchanged, and the root is exposed both as a
 * public field and through getRoot.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of an active promotion's header row: the promotion icon, its friendly name and its name.
 */
public final class ItemActivePromotionHeaderBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView promotionIcon;
   public final TextView promotionFriendlyName;
   public final TextView promotionName;

   public ItemActivePromotionHeaderBinding(ConstraintLayout root, ImageView promotionIcon, TextView promotionFriendlyName,
         TextView promotionName) {
      this.root = root;
      this.promotionIcon = promotionIcon;
      this.promotionFriendlyName = promotionFriendlyName;
      this.promotionName = promotionName;
   }

   /**
    * Returns root widened to View. Callers that need the ConstraintLayout type read the public
    * root field instead.
    */
   @Override
   public View getRoot() {
      return this.root;
   }
}
