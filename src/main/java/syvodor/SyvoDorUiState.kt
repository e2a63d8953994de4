package syvodor

import app.navigation4.UiState
import syvodor.ui.EmailInputViewState
import syvodor.ui.PasswordInputViewState
import syvodor.ui.ReopenContent
import syvodor.ui.SubmitButtonViewState

/**
 * Render states of the account reopening screen; each variant updates one screen region.
 */
sealed class SyvoDorUiState : UiState

data class ReopenScreenResult(val uiModel: ReopenContent) : SyvoDorUiState()

data class EmailInputResult(val uiModel: EmailInputViewState) : SyvoDorUiState()

data class PasswordInputResult(val uiModel: PasswordInputViewState) : SyvoDorUiState()

data class SubmitButtonResult(val uiModel: SubmitButtonViewState) : SyvoDorUiState()
