package repository

import app.survey.answer.AnswerDetails

/** The survey repository as the survey use cases see it: uploading a filled-in survey. */
interface SurveyRepositoryApi {

    /** Uploads [answers] (keyed by question id) for [surveyId], with the times the sheet was open. */
    suspend fun submitSurvey(
        surveyId: String,
        answers: Map<String, AnswerDetails>,
        startTimestamp: Long,
        endTimestamp: Long,
    )
}
