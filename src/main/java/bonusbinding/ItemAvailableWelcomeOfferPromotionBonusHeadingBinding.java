/*
 * Holds the welcome offer heading's root layout and its two text views exactly as they are passed
 * to the constructor; nothing is looked up or inflated here.
 */
package bonusbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The welcome offer heading (view_welcome_offer_heading): its action chip and title.
 */
public final class ItemAvailableWelcomeOfferPromotionBonusHeadingBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView actionChipText;
   public final TextView existingUsersPromotionTitle;

   public ItemAvailableWelcomeOfferPromotionBonusHeadingBinding(LinearLayout root, TextView actionChipText,
         TextView existingUsersPromotionTitle) {
      this.root = root;
      this.actionChipText = actionChipText;
      this.existingUsersPromotionTitle = existingUsersPromotionTitle;
   }

   /**
    * The narrower LinearLayout return type is allowed in Java, so callers get the typed root
    * without a cast.
    */
   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
