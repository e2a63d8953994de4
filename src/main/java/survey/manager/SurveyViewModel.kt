package survey.manager

import surveyprovider.SurveyApiConfigProvider
import app.content.SurveyUserProvider
import app.flow3.SurveyRepository
import app.survey.prefs.CompletedSurveysStore
import lifecycle.TabLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class SurveyViewModel(
    val restManager: SurveyRepository,
    val configProvider: SurveyApiConfigProvider,
    val surveyUserProvider: SurveyUserProvider,
    val completedSurveysLocalSource: CompletedSurveysStore
): TabLifecycleObserver() {

    /**
     * SupervisorJob keeps one failed child from cancelling the others in scope.
     */
    private val job = SupervisorJob()

    override val scope = CoroutineScope(Dispatchers.IO + job)

    override fun handlePause() {
        super.handlePause()
        // Cancels the running start action and its collections along with every child of scope; the next resume
        // starts them again in the same scope.
        job.cancelChildren()
    }

    override fun handleResume() {
        super.handleResume()

        scope.launch {
            SurveyStartAction(usecase = this@SurveyViewModel)()
        }
    }

}
