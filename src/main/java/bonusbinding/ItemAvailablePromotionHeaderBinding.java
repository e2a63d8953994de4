package bonusbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The available promotions header (view_promotion_header): the existing users' promotion card
 * image and title, and the header title with its arrow.
 */
public final class ItemAvailablePromotionHeaderBinding implements ViewBinding {
   public final ImageView existingUsersPromotionImage;
   public final ImageView promotionHeaderArrow;
   public final TextView existingUsersPromotionTitle;
   public final TextView promotionHeaderTitle;
   public final ConstraintLayout root;

   public ItemAvailablePromotionHeaderBinding(ImageView existingUsersPromotionImage, ImageView promotionHeaderArrow,
         TextView existingUsersPromotionTitle, TextView promotionHeaderTitle, ConstraintLayout root) {
      this.existingUsersPromotionImage = existingUsersPromotionImage;
      this.promotionHeaderArrow = promotionHeaderArrow;
      this.existingUsersPromotionTitle = existingUsersPromotionTitle;
      this.promotionHeaderTitle = promotionHeaderTitle;
      this.root = root;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
