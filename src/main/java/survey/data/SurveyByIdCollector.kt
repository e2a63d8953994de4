package survey.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection of the flow fetches the survey for surveyId once and emits it.
 */
class SurveyByIdCollector(
    private val repository: SurveyRepositoryImpl,
    private val surveyId: String
) : suspend (FlowCollector<ApiSurvey>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiSurvey>) {
        collector.emit(repository.surveyRestManager.fetchSurveyByLocation(surveyId))
    }
}
