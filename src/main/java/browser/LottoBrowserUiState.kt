/*
 * Whole-screen state that pairs the app bar state with the current content state.
 */
package browser

import androidx.compose.runtime.Immutable
import app.navigation4.UiState

@Immutable
internal data class LottoBrowserUiState(
    val appBar: LottoBrowserAppBarUiState,
    val content: SeonManager
) : UiState
