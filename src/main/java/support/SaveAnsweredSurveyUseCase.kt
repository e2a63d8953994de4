package support

import app.survey.answer.AnswerDetails
import surveylocal.SurveyLocalSource

/** Marks a survey as answered once its sheet is left, whether or not answers were sent. */
class SaveAnsweredSurveyUseCase(private val localSource: SurveyLocalSource) {

    operator fun invoke(surveyId: String) = localSource.saveAnsweredSurvey(surveyId)

    /** Keeps [answer] as the open sheet's answer to the question [questionId]. */
    operator fun invoke(questionId: String, answer: AnswerDetails) = localSource.saveAnswer(questionId, answer)

    /** Marks the survey [surveyId] as answered, as a suspending call (SuspendCallState resumes it). */
    suspend fun execute(surveyId: String) {
        invoke(surveyId)
    }
}
