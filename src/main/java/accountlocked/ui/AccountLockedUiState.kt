package accountlocked.ui

import app.navigation4.UiState

/**
 * Render states of the account-locked screen; each variant updates one screen region.
 */
sealed class AccountLockedUiState : UiState
