/*
 * Inflates the survey layout and builds a FragmentSurveyBinding from its child views. As a
 * function object taking an inflater, an optional parent and an attach flag, it can be passed
 * wherever a binding factory of that shape is expected, as SurveyQuestionAdapter does. Each
 * required child id is looked up through c_2.E, and a null result goes to notNullError, so a
 * layout that lacks any of the eight children fails during inflation rather than later.
 */
package survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.norrivia.survey.ui.view.MoodView
import com.norrivia.survey.ui.view.MultiSelectionView
import com.norrivia.survey.ui.view.RatingView
import com.norrivia.survey.ui.view.SingleSelectionView
import com.norrivia.user.R
import databinding.FragmentSurveyBinding

object FragmentSurveyBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSurveyBinding {

    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean
    ): FragmentSurveyBinding {
        // Inflation never attaches by itself; when attach is true the root is added to the parent
        // afterwards, and the parent must then be non-null or the `!!` throws.
        val root = inflater.inflate(R.layout.fragment_survey, viewGroup, false)
        if (attach) viewGroup!!.addView(root)

        val editText = c_2.E<EditText>(root, R.id.editText)
            ?: notNullError(root, R.id.editText)

        val moodView = c_2.E<MoodView>(root, R.id.moodView)
            ?: notNullError(root, R.id.moodView)

        val multiSelectionView = c_2.E<MultiSelectionView>(root, R.id.multiSelectionView)
            ?: notNullError(root, R.id.multiSelectionView)

        val ratingView = c_2.E<RatingView>(root, R.id.ratingView)
            ?: notNullError(root, R.id.ratingView)

        val ratingViewLabelLeft = c_2.E<TextView>(root, R.id.ratingViewLabelLeft)
            ?: notNullError(root, R.id.ratingViewLabelLeft)

        val ratingViewLabelRight = c_2.E<TextView>(root, R.id.ratingViewLabelRight)
            ?: notNullError(root, R.id.ratingViewLabelRight)

        val singleSelectionView = c_2.E<SingleSelectionView>(root, R.id.singleSelectionView)
            ?: notNullError(root, R.id.singleSelectionView)

        val titleText = c_2.E<TextView>(root, R.id.titleText)
            ?: notNullError(root, R.id.titleText)

        // The layout's root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return FragmentSurveyBinding(
            root as ConstraintLayout,
            editText,
            moodView,
            multiSelectionView,
            ratingView,
            ratingViewLabelLeft,
            ratingViewLabelRight,
            singleSelectionView,
            titleText
        )
    }

    /**
     * Resolves the id to its full resource name so the message names the missing view;
     * getResourceName itself throws Resources.NotFoundException for an unknown id.
     */
    private fun notNullError(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
