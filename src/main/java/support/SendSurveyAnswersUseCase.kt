package support

import app.survey.answer.AnswerDetails
import repository.SurveyRepositoryApi

/** Uploads a survey's answers with the times its sheet was opened and submitted. */
class SendSurveyAnswersUseCase(private val surveyRepository: SurveyRepositoryApi) {

    suspend operator fun invoke(
        surveyId: String,
        answers: Map<String, AnswerDetails>,
        startTimestamp: Long,
        endTimestamp: Long,
    ) = surveyRepository.submitSurvey(surveyId, answers, startTimestamp, endTimestamp)
}
