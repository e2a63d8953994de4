/*
 * Holds the views of the welcome offer's usage card exactly as the constructor receives them.
 * Nothing is found or inflated here, so the caller decides which view goes into which field, and
 * the root goes last.
 */
package bonusbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The welcome offer's bonus usage card (view_welcome_offer_usage): its background, progress image,
 * title and description, in the order WelcomeOfferUsageBindingInflater builds it.
 */
public final class ItemAvailableWelcomeOfferPromotionBonusUsageBinding implements ViewBinding {
   /**
    * Typed as a plain View, so only View methods such as background or visibility are available on
    * it without a cast.
    */
   public final View backgroundImage;
   public final ImageView progressImageView;
   public final TextView titleTextView;
   public final TextView descriptionText;
   public final ConstraintLayout root;

   public ItemAvailableWelcomeOfferPromotionBonusUsageBinding(View backgroundImage, ImageView progressImageView,
         TextView titleTextView, TextView descriptionText, ConstraintLayout root) {
      this.backgroundImage = backgroundImage;
      this.progressImageView = progressImageView;
      this.titleTextView = titleTextView;
      this.descriptionText = descriptionText;
      this.root = root;
   }

   /**
    * Returns the same ConstraintLayout stored at construction, narrowed from View so callers need
    * no cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
