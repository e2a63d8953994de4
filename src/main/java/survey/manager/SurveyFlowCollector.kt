/*
 * Receives values from the survey flows. Each emitted config is pushed into the view model's
 * repository, and each emitted user id initializes the completed-surveys store. A log line follows
 * each update.
 */
package survey.manager

import logging.Log2
import app.survey.SurveyConfig
import kotlinx.coroutines.flow.FlowCollector

class SurveyFlowCollector(
    private val manager: SurveyViewModel,
) : FlowCollector<SurveyConfig> {
    override suspend fun emit(value: SurveyConfig) {
        manager.restManager.updateValue(value)
        Log2.log("SurveyRestManager initialized for config: $value.")
    }
}

class LocalSurveySourceCollector(
    private val manager: SurveyViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        manager.completedSurveysLocalSource.initialize(value)
        Log2.log("Local survey source initialized for id: $value.")
    }
}
