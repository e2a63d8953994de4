/*
 * Body of SurveyRepositoryImpl.surveysFlow: when invoked, it fetches the gaming survey list
 * through the REST manager and emits it once.
 */
package survey.data

import com.norrivia.survey.data.model.api.ApiSurvey
import kotlinx.coroutines.flow.FlowCollector

class SurveyListCollector(
    private val repository: SurveyRepositoryImpl
) : suspend (FlowCollector<List<ApiSurvey>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ApiSurvey>>) {
        collector.emit(repository.surveyRestManager.fetchGamingSurvey())
    }
}
