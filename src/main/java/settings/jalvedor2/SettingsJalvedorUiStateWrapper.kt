/*
 * Groups the three settings rows' states, with predefined stakes optional, and exposes each
 * through a shorter read-only alias returning the same object.
 */
package settings.jalvedor2

import app.settings.ui.SettingsCommonItemUiState

data class SettingsJalvedorUiStateWrapper(
    val autoAcceptOddsChangesUiState: SettingsCommonItemUiState,
    val deleteAfterUiState: SettingsCommonItemUiState,
    val predefinedStakesUiState: SettingsJalvedorPredefinedStakesUiState?
) {
    // The rows' data under the names JalvedorSettingsItemMapper reads them by.
    val autoAcceptOddsChanges: SettingsCommonItemUiState get() = autoAcceptOddsChangesUiState
    val deleteAfter: SettingsCommonItemUiState get() = deleteAfterUiState
    /**
     * Null when there is no predefined stakes state.
     */
    val predefinedStakes: SettingsJalvedorPredefinedStakesUiState? get() = predefinedStakesUiState
}
