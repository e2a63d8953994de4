package app.effect

import app.navigation4.ActionData
import app.navigation4.BonusPagerViewState
import kotlinx.coroutines.launch

/**
 * View model base for pager screens: the app bar state and the pager's pages are handed to the
 * screen as screen states, and one-off loading work runs in the view model's scope.
 */
abstract class InteractorStateViewModel : BaseInteractorViewModel<ActionData>() {

    /** The pager state last applied, or null before the first. */
    var pagerState: Any? = null
        private set

    /** The pager state last applied (its pages and the page to open), or null before the first. */
    fun getCurrentState(): BonusPagerViewState<*>? = pagerState as BonusPagerViewState<*>?

    fun applyPagerState(state: Any) {
        pagerState = state
        updateUiState(state)
    }

    /** A pager state handed on as the screen's state (SwitchLambda 5) is the current one too. */
    fun updateState(state: BonusPagerViewState<*>) = applyPagerState(state)

    /**
     * Takes an error off the screen: the pager state last applied is shown again (nothing happens
     * before the first).
     */
    fun clearError() {
        pagerState?.let { updateUiState(it) }
    }

    /** Runs [block] once in the view model's scope. */
    fun init(block: suspend () -> Unit) {
        scope.launch { block() }
    }
}
