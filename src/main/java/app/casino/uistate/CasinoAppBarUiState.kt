/*
 * Casino app bar state: an optional drawable logo and the account header state.
 */
package app.casino.uistate

import androidx.annotation.DrawableRes
import headerstate.HeaderState

data class CasinoAppBarUiState(
    @DrawableRes val logoIconResId: Int?,
    val userAccountUiState: HeaderState
)
