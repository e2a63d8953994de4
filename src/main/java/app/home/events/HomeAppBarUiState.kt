/*
 * Holds the home app bar's optional logo resource id and its account header state.
 */
package app.home.events

import headerstate.HeaderState

data class HomeAppBarUiState(
    val logoIconResId: Int?,
    val userAccountUiState: HeaderState,
)
