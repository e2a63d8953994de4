/*
 * Holds the twelve views of a welcome-bonus usage row under a LinearLayout root. The header sits
 * in usageItemHeaderContainer with the icon, title, award text and expand arrow. The description,
 * with its own icon, subtitle, text and conditions, sits in usageItemExpandableLayout. The
 * constructor stores each reference exactly as passed.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrivia.common.view.ExpandableLayout;

/**
 * A welcome-bonus usage row (item_welcome_bonus_usage_item): the header with icon, title, award
 * and expand arrow, and the expandable description below it.
 */
public final class UsageItemBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView usageItemAwardView;
   /**
    * The conditions, description icon, subtitle and description text are separate fields, so each
    * can be filled or hidden on its own inside the expandable part.
    */
   public final TextView usageItemDescriptionConditionsView;
   public final ImageView usageItemDescriptionIconView;
   public final TextView usageItemDescriptionSubtitleView;
   public final TextView usageItemDescriptionView;
   public final View usageItemDividerView;
   public final ImageView usageItemExpandArrowView;
   public final ExpandableLayout usageItemExpandableLayout;
   /**
    * The header container is a ConstraintLayout separate from the root, so the header can be
    * addressed apart from the expandable part below it.
    */
   public final ConstraintLayout usageItemHeaderContainer;
   public final ImageView usageItemIconView;
   public final TextView usageItemTitleView;

   /**
    * After root, the parameters run in alphabetical order of field name, not screen order. Several
    * of them share a type, so callers must match them by position with care.
    */
   public UsageItemBinding(LinearLayout root, TextView usageItemAwardView,
         TextView usageItemDescriptionConditionsView, ImageView usageItemDescriptionIconView,
         TextView usageItemDescriptionSubtitleView, TextView usageItemDescriptionView,
         View usageItemDividerView, ImageView usageItemExpandArrowView,
         ExpandableLayout usageItemExpandableLayout, ConstraintLayout usageItemHeaderContainer,
         ImageView usageItemIconView, TextView usageItemTitleView) {
      this.root = root;
      this.usageItemAwardView = usageItemAwardView;
      this.usageItemDescriptionConditionsView = usageItemDescriptionConditionsView;
      this.usageItemDescriptionIconView = usageItemDescriptionIconView;
      this.usageItemDescriptionSubtitleView = usageItemDescriptionSubtitleView;
      this.usageItemDescriptionView = usageItemDescriptionView;
      this.usageItemDividerView = usageItemDividerView;
      this.usageItemExpandArrowView = usageItemExpandArrowView;
      this.usageItemExpandableLayout = usageItemExpandableLayout;
      this.usageItemHeaderContainer = usageItemHeaderContainer;
      this.usageItemIconView = usageItemIconView;
      this.usageItemTitleView = usageItemTitleView;
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
