/*
 * Builds and holds the views of the active bonus card footer. inflate inflates item_bonus_footer,
 * optionally adds it to parent, then looks up six children by id and stores them with the root.
 * getRoot hands that root back as a LinearLayout. The constructor can also be called directly with
 * views obtained some other way.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norrivia.user.feature_bonus.R;

/**
 * The active bonus card footer (item_bonus_footer): expiry and on-hold texts, the details toggle
 * with its arrow, and the choose-bonus button.
 */
public final class ItemBonusFooterBinding implements ViewBinding {
   public final TextView expiresInTextView;
   public final TextView onHoldTextView;
   public final View detailsContainer;
   public final TextView detailsTextView;
   public final ImageView detailsArrowImageView;
   public final Button chooseBonusButton;
   public final LinearLayout root;

   public ItemBonusFooterBinding(TextView expiresInTextView, TextView onHoldTextView, View detailsContainer,
         TextView detailsTextView, ImageView detailsArrowImageView, Button chooseBonusButton, LinearLayout root) {
      this.expiresInTextView = expiresInTextView;
      this.onHoldTextView = onHoldTextView;
      this.detailsContainer = detailsContainer;
      this.detailsTextView = detailsTextView;
      this.detailsArrowImageView = detailsArrowImageView;
      this.chooseBonusButton = chooseBonusButton;
      this.root = root;
   }

   public static ItemBonusFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false even when attaching. That way the returned view is the
      // layout's own root, not parent, which inflating with true would return. Passing parent
      // still gives the root layout params suited to parent's type.
      View root = inflater.inflate(R.layout.item_bonus_footer, parent, false);
      // Adding the view by hand gives the same result as attaching during inflation. It needs a
      // non-null parent, but only when attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }
      // Each id is looked up below root, and a missing id puts null in that field without an
      // error. The cast of root fails at once if the layout's top view is not a LinearLayout.
      return new ItemBonusFooterBinding(
            root.findViewById(R.id.bonus_footer_expires_in),
            root.findViewById(R.id.bonus_footer_on_hold),
            root.findViewById(R.id.bonus_footer_details_container),
            root.findViewById(R.id.bonus_footer_details),
            root.findViewById(R.id.bonus_footer_details_arrow),
            root.findViewById(R.id.bonus_footer_choose_bonus),
            (LinearLayout) root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
