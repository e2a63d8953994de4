package bonusbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The available promotions header (view_promotion_header): the existing users' promotion card
 * image and title (the bonus title), and the header title (the promotion's name) with its icon.
 */
public final class ItemAvailablePromotionHeaderBinding implements ViewBinding {
   public final ImageView promotionImageImageView;
   public final ImageView bonusIconImageView;
   public final TextView bonusTitleTextView;
   public final TextView promotionFriendlyNameTextView;
   public final ConstraintLayout root;

   public ItemAvailablePromotionHeaderBinding(ImageView promotionImageImageView, ImageView bonusIconImageView,
         TextView bonusTitleTextView, TextView promotionFriendlyNameTextView, ConstraintLayout root) {
      this.promotionImageImageView = promotionImageImageView;
      this.bonusIconImageView = bonusIconImageView;
      this.bonusTitleTextView = bonusTitleTextView;
      this.promotionFriendlyNameTextView = promotionFriendlyNameTextView;
      this.root = root;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
