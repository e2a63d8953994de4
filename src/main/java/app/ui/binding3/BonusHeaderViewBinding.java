/*
 * Keeps the bonus header's four content views and its ConstraintLayout root together as one
 * ViewBinding. The constructor only stores what it is given, so whoever builds it decides which
 * view fills each field.
 */
package app.ui.binding3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The bonus card header (view_bonus_header): the boosted badge, title, description and state
 * info text.
 */
public final class BonusHeaderViewBinding implements ViewBinding {
   public final ImageView boostedImageView;
   public final TextView bonusDescription;
   public final TextView bonusTitle;
   public final TextView bonusInfoText;
   public final ConstraintLayout root;

   public BonusHeaderViewBinding(ImageView boostedImageView, TextView bonusDescription, TextView bonusTitle,
         TextView bonusInfoText, ConstraintLayout root) {
      this.boostedImageView = boostedImageView;
      this.bonusDescription = bonusDescription;
      this.bonusTitle = bonusTitle;
      this.bonusInfoText = bonusInfoText;
      this.root = root;
   }

   /**
    * Narrows the return type to ConstraintLayout, so callers can use the layout without a cast. It
    * returns the same object as the public root field.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
