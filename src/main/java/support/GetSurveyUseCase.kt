package support

import app.survey.SurveyDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import survey.data.SurveyByIdCollector
import survey.data.SurveyRepositoryImpl

/** The survey with the given id, fetched from the survey server each time the flow is collected. */
class GetSurveyUseCase(private val repository: SurveyRepositoryImpl) {

    operator fun invoke(surveyId: String): Flow<SurveyDetails?> =
        flow(SurveyByIdCollector(repository, surveyId)).map { repository.surveyRepositoryMapper.mapToSurveyDetails(it) }
}
