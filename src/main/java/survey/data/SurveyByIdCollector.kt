/*
 * Suspending block used as a flow body: when invoked, it fetches the details for surveyId through
 * the repository's REST manager and emits them as its only value.
 */
package survey.data

import com.norrivia.survey.data.model.api.ApiSurveyDetails
import kotlinx.coroutines.flow.FlowCollector

class SurveyByIdCollector(
    private val repository: SurveyRepositoryImpl,
    private val surveyId: String
) : suspend (FlowCollector<ApiSurveyDetails>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiSurveyDetails>) {
        collector.emit(repository.surveyRestManager.fetchSurveyByLocation(surveyId))
    }
}
