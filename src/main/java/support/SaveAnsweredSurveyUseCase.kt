package support

import surveylocal.SurveyLocalSource

/** Marks a survey as answered once its sheet is left, whether or not answers were sent. */
class SaveAnsweredSurveyUseCase(private val localSource: SurveyLocalSource) {

    operator fun invoke(surveyId: String) = localSource.saveAnsweredSurvey(surveyId)
}
