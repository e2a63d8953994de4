/*
 * Forwards the text carried by a mood event to submitAnswer, tagged with QuestionType.MOOD.
 */
package survey

import com.norrivia.survey.domain.model.QuestionType
import survey.model.TextAnswerEvent

suspend fun submitMoodAnswer(
    viewModel: SubscriptionViewModel,
    event: TextAnswerEvent,
) {
    viewModel.submitAnswer(event.text, QuestionType.MOOD)
}
