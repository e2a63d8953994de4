package survey.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection fetches the header list once and emits it whole.
 */
class SurveyListCollector(
    private val repository: SurveyRepositoryImpl
) : suspend (FlowCollector<List<ApiSurveyHeader>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ApiSurveyHeader>>) {
        collector.emit(repository.surveyRestManager.fetchGamingSurvey())
    }
}
