package survey.manager

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SurveyStartAction(
    private val usecase: SurveyViewModel,
) {
    suspend operator fun invoke() = coroutineScope {
        // a failing source ends quietly so the next one still starts
        val x = usecase.configProvider.observeConfig()
            .distinctUntilChanged()
            .catch { }
        // the config flow does not complete: it is collected beside the user id flow
        launch { x.collect(SurveyFlowCollector(usecase)) }

        usecase.surveyUserProvider.observeUserId()
            .distinctUntilChanged()
            .catch { }
            .collect(LocalSurveySourceCollector(usecase))
    }

}
