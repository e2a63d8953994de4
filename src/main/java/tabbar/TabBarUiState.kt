package tabbar

import app.ui.tabs.DsTabUiState

/**
 * A tab bar's tabs and the position of the selected one.
 */
data class TabBarUiState(
    val items: List<DsTabUiState>,
    val selectedIndex: Int,
)
