/*
 * Bundles a promotion's multi-condition progress block as a ViewBinding: a label, a LinearLayout
 * holding the per-condition rows, the settle hint, and the ConstraintLayout root. The constructor
 * takes the root last and stores every reference unchanged.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of an active promotion's multi-condition progress: the progress label, one row per
 * condition and the bets-must-settle hint.
 */
public final class ItemActivePromotionMultiConditionProgressContainerBinding implements ViewBinding {
   public final LinearLayout progressItems;
   public final TextView progressLabel;
   public final TextView betsMustSettleHintLabel;
   public final ConstraintLayout root;

   public ItemActivePromotionMultiConditionProgressContainerBinding(LinearLayout progressItems, TextView progressLabel,
         TextView betsMustSettleHintLabel, ConstraintLayout root) {
      this.progressItems = progressItems;
      this.progressLabel = progressLabel;
      this.betsMustSettleHintLabel = betsMustSettleHintLabel;
      this.root = root;
   }

   /**
    * Returns root widened to View. The public root field keeps the ConstraintLayout type for
    * callers that need it.
    */
   @Override
   public View getRoot() {
      return this.root;
   }
}
