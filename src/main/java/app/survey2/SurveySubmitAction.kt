/*
 * Submits the collected survey answers, then marks the survey saved and replaces the screen,
 * whether or not sending worked.
 */
package app.survey2

import app.navigation4.ShowMessageEvent
import app.navigation4.TransitionEvent
import kotlinx.coroutines.flow.first
import logging.Log2

class SurveySubmitAction(private val viewModel: SurveyPagerViewModel) {
    suspend operator fun invoke() {
        try {
            val answers = viewModel.getSurveyAnswersUseCase()
                .first()

            // Empty answers skip sending and the thank-you message but still save and leave.
            if (answers.isNotEmpty()) {
                viewModel.sendSurveyAnswersUseCase(
                    viewModel.surveyPagerArgsData.surveyId,
                    answers,
                    viewModel.startTime,
                    System.currentTimeMillis()
                )
                viewModel.emitEvent(ShowMessageEvent(viewModel.surveyPagerMapper.getString("country.survey.thank_you")))
            }
        } catch (e: IllegalStateException) {
            Log2.logger.e(e)
        } catch (e: Throwable) {
            saveAndLeave()
            throw e
        }
        saveAndLeave()
    }

    private suspend fun saveAndLeave() {
        viewModel.saveAnsweredSurveyUseCase(viewModel.surveyPagerArgsData.surveyId)
        viewModel.emitEvent(TransitionEvent.REPLACE)
    }
}
