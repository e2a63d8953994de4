/*
 * Submits every selected id as one MULTI_SELECTION answer string.
 */
package survey

import com.norrivia.survey.domain.model.QuestionType
import survey.model.MultiSelectionChangedEvent

suspend fun submitMultiSelectionAnswer(
    viewModel: SubscriptionViewModel,
    event: MultiSelectionChangedEvent,
) {
    // Ids are joined with comma and space, e.g. ids a and b become "a, b"; an empty selection
    // becomes an empty string.
    viewModel.submitAnswer(event.selectedIds.joinToString(", "), QuestionType.MULTI_SELECTION)
}
