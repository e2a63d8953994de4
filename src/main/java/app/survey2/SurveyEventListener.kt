/*
 * Routes a value into the survey view model by a fixed type code. Code 0 applies a next button
 * state, 1 updates the pager state, 2 emits Expand, and any other code applies a page count.
 */
package app.survey2

import app.navigation4.BonusPagerViewState
import app.survey3.NextButton
import app.survey3.PageCount
import app.survey3.SurveyPagerEvent

class SurveyEventListener(
    private val viewModel: SurveyPagerViewModel,
    private val viewType: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (viewType) {
            0 -> {
                viewModel.applyUiState(p1 as NextButton)
            }
            1 -> {
                viewModel.updateState(p1 as BonusPagerViewState<*>)
            }
            2 -> {
                // The cast throws if the value is not a map.
                p1 as Map<*, *>

                viewModel.emitEvent(SurveyPagerEvent.Expand)
            }
            else -> viewModel.applyUiState(p1 as PageCount)
        }
    }
}
