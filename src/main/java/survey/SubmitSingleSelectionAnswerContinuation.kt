/*
 * Passes the chosen id of a single-selection event unchanged to submitAnswer as a SINGLE_SELECTION
 * answer.
 */
package survey

import com.norrivia.survey.domain.model.QuestionType
import survey.model.SingleSelectionChangedEvent

suspend fun submitSingleSelectionAnswer(
    viewModel: SubscriptionViewModel,
    event: SingleSelectionChangedEvent,
) {
    viewModel.submitAnswer(event.selectedId, QuestionType.SINGLE_SELECTION)
}
