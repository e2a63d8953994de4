/*
 * Groups the help screen's item states, its support entry and its version state.
 */
package menu.help2

import app.settings.ui.VersionUiState

data class HelpFragmentUiStateWrapper(
    val helpItems: List<HelpItemUiState>,
    val supportItem: HelpItemUiState,
    val versionUiState: VersionUiState,
)
