/*
 * Holds a welcome-bonus page's views under a ConstraintLayout root: a header image, a title and
 * subtitle for the bonus card, a title and subtitle for the decline card, and a
 * NorriviaRecyclerView for the page's items. The constructor stores each reference as given, in
 * parameter order with root first.
 */
package app.ui.binding3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrivia.core.view.list.NorriviaRecyclerView;

/**
 * A welcome-bonus page (item_welcome_bonus_page): its image, card and decline-card texts and the
 * list of the page's items.
 */
public final class PageBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView imageView;
   public final TextView cardSubtitleTextView;
   public final TextView cardTitleTextView;
   /**
    * The decline card has its own title and subtitle views, separate from the bonus card's pair,
    * so each card's text is set on its own.
    */
   public final TextView declineBonusCardSubtitleTextView;
   public final TextView declineBonusCardTitleTextView;
   public final NorriviaRecyclerView recyclerView;

   public PageBinding(ConstraintLayout root, ImageView imageView, TextView cardSubtitleTextView,
         TextView cardTitleTextView, TextView declineBonusCardSubtitleTextView,
         TextView declineBonusCardTitleTextView, NorriviaRecyclerView recyclerView) {
      this.root = root;
      this.imageView = imageView;
      this.cardSubtitleTextView = cardSubtitleTextView;
      this.cardTitleTextView = cardTitleTextView;
      this.declineBonusCardSubtitleTextView = declineBonusCardSubtitleTextView;
      this.declineBonusCardTitleTextView = declineBonusCardTitleTextView;
      this.recyclerView = recyclerView;
   }

   /**
    * Returns the ConstraintLayout type itself, the same object as the public root field.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
