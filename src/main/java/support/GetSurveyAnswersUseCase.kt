package support

import app.survey.answer.AnswerDetails
import kotlinx.coroutines.flow.Flow
import surveylocal.SurveyLocalSource

/** The answers given so far in the open survey sheet, keyed by question id. */
class GetSurveyAnswersUseCase(private val localSource: SurveyLocalSource) {

    operator fun invoke(): Flow<Map<String, AnswerDetails>> = localSource.answers
}
