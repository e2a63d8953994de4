/*
 * Runs a paged survey: it loads the survey's pages, tracks the current page, turns pages, position
 * and saved answers into pager and UI state, and submits once the last page is passed. onActive
 * starts the collectors. handleAction emits OpenPage events to move between pages, while accept is
 * what changes currentPage. Submission goes to SurveySubmitAction, which reads this class's use
 * cases, args and startTime.
 */
package app.survey2

import support.GetSurveyAnswersUseCase
import support.GetSurveyUseCase
import support.SaveAnsweredSurveyUseCase
import support.SendSurveyAnswersUseCase
import app.functions.SurveyPagerMapper
import app.effect.InteractorStateViewModel
import app.navigation4.BonusPagerViewState
import app.navigation4.ActionData
import app.navigation4.OpenPage
import app.survey3.SurveyAction
import app.survey3.SurveyPagerAction
import app.survey3.SurveyPage
import app.survey3.SurveyPagerLoading
import app.sse.betlerPoll
import kotlinx.coroutines.flow.MutableStateFlow
import com.norrivia.survey.ui.pager.model.SurveyPageState
import com.norrivia.survey.ui.pager.model.SurveyPagerArgsData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.update
import app.callback.ValueCallback2
import app.mibetra.ActionLambda

class SurveyPagerViewModel(
    val surveyPagerArgsData: SurveyPagerArgsData,
    val surveyPagerMapper: SurveyPagerMapper,
    val getSurveyAnswersUseCase: GetSurveyAnswersUseCase,
    val saveAnsweredSurveyUseCase: SaveAnsweredSurveyUseCase,
    val sendSurveyAnswersUseCase: SendSurveyAnswersUseCase,
    getSurveyUseCase: GetSurveyUseCase,
) : InteractorStateViewModel(), ValueCallback2, SurveyPagerPresenter {

    /**
     * Starts at zero, so index 0 is current until accept reports another page.
     */
    val pageState = MutableStateFlow(SurveyPageState(0, 0))
    /**
     * retry() without arguments resubscribes after every failure, without limit.
     */
    val pagesFlow = getSurveyUseCase(surveyPagerArgsData.surveyId).retry()
    /**
     * Sent on submit as the start time, paired with the time of submission.
     */
    val startTime = System.currentTimeMillis()

    /**
     * getOrNull turns an out-of-range target into no event: at currentPage 0, moving back gives -1
     * and nothing happens.
     */
    fun movePage(moveForward: Boolean) {
        val currentIndex = pageState.value.currentPage + if (moveForward) 1 else -1
        getCurrentState()?.pages?.getOrNull(currentIndex)?.let { page ->
            emitEvent(OpenPage(page))
        }
    }

    public override fun onActive() {
        // Non-null pages clear any shown error before becoming pager state.
        collectFlow(
            pagesFlow.filterNotNull()
                .onEach { clearError() }
                .transform<_, Any?> { SurveyStateFlow(this, this@SurveyPagerViewModel, 2).emit(it) }
        ) {
            applyPagerState(it as BonusPagerViewState<*>)
            // The page count follows the pages shown (ActionLambda 11), for the count label and the finish step.
            pageState.update { state -> ActionLambda(11, it)(state) as SurveyPageState }
        }
        // combine waits until all three sources have emitted, then re-emits on any change.
        collectFlow(
            combine(pagesFlow, pageState, getSurveyAnswersUseCase(), ::Triple)
                .transform<_, Any?> { SurveyStateFlow(this, this@SurveyPagerViewModel, 0).emit(it) }
        ) { applyUiState(it) }
        collectFlow(pageState.transform<_, Any?> { SurveyStateFlow(this, this@SurveyPagerViewModel, 1).emit(it) }) { applyUiState(it) }
        collectFlow(
            getSurveyAnswersUseCase()
                .betlerPoll()
                .filterNotNull()
        ) { emitEvent(it) }
    }

    override fun handleAction(action: ActionData) {
        // Throws ClassCastException for any action that is not a SurveyAction.
        super.handleAction(action as SurveyAction)
        when (action) {
            SurveyPagerAction.NEXT -> {
                getCurrentState()?.pages?.let {
                    // With 3 pages and currentPage 2, 2 + 1 == 3, so NEXT submits instead of
                    // moving.
                    if (pageState.value.currentPage + 1 == it.size) {
                        applyUiState(SurveyPagerLoading)
                        runAction {
                            SurveySubmitAction(viewModel = this)()
                        }
                    } else {
                        movePage(true)
                    }
                } ?: movePage(true)

            }
            SurveyPagerAction.PREVIOUS -> {
                movePage(false)
            }
            SurveyPagerAction.SUBMIT -> {
                applyUiState(SurveyPagerLoading)
                runAction {
                    SurveySubmitAction(viewModel = this)()
                }
            }
        }
    }

    override fun accept(value: Any?) {
        // Throws ClassCastException for any value that is not a SurveyPage.
        val newPage = value as SurveyPage
        pageState.update { it.copy(currentPage = newPage.index) }
    }
}
