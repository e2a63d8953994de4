/*
 * Holds the survey sheet's views as final public fields, so callers reach each one without a
 * lookup. It also hands back the ConstraintLayout as the binding's root.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrivia.survey.ui.view.MoodView;
import com.norrivia.survey.ui.view.MultiSelectionView;
import com.norrivia.survey.ui.view.RatingView;
import com.norrivia.survey.ui.view.SingleSelectionView;

/**
 * The survey question sheet (fragment_survey): the question title and one input view per question
 * kind, of which the shown question's is made visible.
 */
public final class FragmentSurveyBinding implements ViewBinding {
   /**
    * getRoot returns this same layout, typed as ConstraintLayout, so callers can use layout
    * methods on it without a cast.
    */
   public final ConstraintLayout root;
   public final EditText editText;
   public final MoodView moodView;
   public final MultiSelectionView multiSelectionView;
   public final RatingView ratingView;
   public final TextView ratingViewLabelLeft;
   public final TextView ratingViewLabelRight;
   public final SingleSelectionView singleSelectionView;
   public final TextView titleText;

   /**
    * Each view is stored exactly as passed; nothing here inflates or finds views, so the caller
    * must supply views already found in the inflated layout. Several arguments share a type (four
    * TextViews), so a swapped order still compiles and binds the wrong view.
    */
   public FragmentSurveyBinding(ConstraintLayout root, EditText editText, MoodView moodView,
         MultiSelectionView multiSelectionView, RatingView ratingView, TextView ratingViewLabelLeft,
         TextView ratingViewLabelRight, SingleSelectionView singleSelectionView, TextView titleText) {
      this.root = root;
      this.editText = editText;
      this.moodView = moodView;
      this.multiSelectionView = multiSelectionView;
      this.ratingView = ratingView;
      this.ratingViewLabelLeft = ratingViewLabelLeft;
      this.ratingViewLabelRight = ratingViewLabelRight;
      this.singleSelectionView = singleSelectionView;
      this.titleText = titleText;
   }

   /**
    * Narrows ViewBinding's View return type to ConstraintLayout.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
