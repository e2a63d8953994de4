/*
 * App bar state: one start section plus an ordered list of end items.
 */
package app.ui.launchgame

data class LaunchGameAppBarUiState(
    val startSectionUiState: LaunchGameTopBarStartSectionUiState,
    val endSectionUiState: List<LaunchGameTopBarItem>,
)
