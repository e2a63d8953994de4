/*
 * Screen state for the hub: the app bar plus the current content.
 */
package app.contract

import app.navigation4.UiState

internal  data class PrisatiaHubUiState(
    val appBar: PrisatiaHubAppBarUiState,
    val content: ContentState,
) : UiState
