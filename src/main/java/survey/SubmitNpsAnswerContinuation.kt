/*
 * Submits a rating event's integer as its decimal string, e.g. 7 becomes "7", tagged NPS.
 */
package survey

import com.norrivia.survey.domain.model.QuestionType
import survey.model.RatingChangedEvent

suspend fun submitNpsAnswer(
    viewModel: SubscriptionViewModel,
    event: RatingChangedEvent,
) {
    viewModel.submitAnswer(event.rating.toString(), QuestionType.NPS)
}
