package app.home.events

import app.account.UserAccountUiState

/**
 * The initial home state sets logoIconResId to null until the app bar mapper emits.
 */
data class HomeAppBarUiState(
    val logoIconResId: Int?,
    val userAccountUiState: UserAccountUiState,
)
