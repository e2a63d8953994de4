/*
 * Emits the changed text to textAnswers instead of calling submitAnswer.
 */
package survey

import survey.model.TextChangedEvent

suspend fun submitTextAnswer(
    viewModel: SubscriptionViewModel,
    event: TextChangedEvent,
) {
    viewModel.textAnswers.emit(event.text)
}
