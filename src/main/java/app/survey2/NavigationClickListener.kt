/*
 * Click handler that sends the survey presenter a PREVIOUS action for the back type and a NEXT
 * action for any other type.
 */
package app.survey2

import android.view.View
import app.survey3.SurveyPagerAction

class NavigationClickListener(
    private val fragment: SurveyFragment,
    private val navigationType: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        when (navigationType) {
            // SurveyFragment's close type is also 0, so close clicks send PREVIOUS.
            NAVIGATE_BACK -> fragment.presenter.onAction(SurveyPagerAction.PREVIOUS)
            else -> fragment.presenter.onAction(SurveyPagerAction.NEXT)
        }
    }

    companion object {

        private const val NAVIGATE_BACK = 0
    }
}
