package quavera

import headerstate.HeaderState

/** The live casino app bar: its logo (a drawable, none while loading) and the account header. */
data class QuaveRaAppBarUiState(
    val logoIconResId: Int?,
    val userAccountUiState: HeaderState,
)
