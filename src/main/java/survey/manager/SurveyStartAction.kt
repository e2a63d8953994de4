package survey.manager

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged

class SurveyStartAction(
    private val usecase: SurveyViewModel,
) {
    suspend operator fun invoke() {
        // a failing source ends quietly so the next one still starts
        val x = usecase.configProvider.observeConfig()
            .distinctUntilChanged()
            .catch { }
        // collect suspends until this flow completes or fails, so the user id flow is observed
        // only after that.
        x.collect(SurveyFlowCollector(usecase))

        usecase.surveyUserProvider.observeUserId()
            .distinctUntilChanged()
            .catch { }
            .collect(LocalSurveySourceCollector(usecase))
    }

}
