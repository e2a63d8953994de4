/*
 * Pairs the home app bar state with the content, such as Sections or Error.
 */
package app.home.events

import app.navigation4.UiState

data class HomeUiState(
    val appBar: HomeAppBarUiState,
    val content: SectionsHolder,
) : UiState
