/*
 * Reacts to the survey bottom sheet. Hiding the sheet routes to the fragment's back handling.
 * Dragging it more than halfway open swaps the banner image for the back button.
 */
package app.survey2

import android.view.View
import util.hide
import util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrivia.survey.databinding.FragmentSurveyPagerBinding

class BottomSheetStateListener(
    private val binding: FragmentSurveyPagerBinding,
    private val fragment: SurveyFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.handleBackPress()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The swap happens only once the offset passes half: 0.6 switches, 0.5 does not.
        if (slideOffset > 0.5f) {
            binding.bannerImage.hide()
            binding.backButton.show()
        }
    }
}
