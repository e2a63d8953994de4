/*
 * Holds the browser app bar's state: an optional logo drawable and the user header state.
 */
package browser

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import headerstate.HeaderState

@Immutable
internal data class LottoBrowserAppBarUiState(
    @DrawableRes val logoIconResId: Int?,
    val userAccountUiState: HeaderState
)
