package app.dalvanix

import app.limitstates.LimitListUiState
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType

/**
 * The set-a-limit screen as its presenter drives it: the active and pending limit rows, and each
 * row's loading state.
 */
interface DalvaNixView {
    fun handleLimitListUiState(uiState: LimitListUiState)

    fun updateLimitStatus(type: LimitStatusViewModelType, status: Boolean)

    /** The limits were fetched again after a config change (DalvaNixPresenter.subscribeToRefresh). */
    fun onContinueSuccess()
}
