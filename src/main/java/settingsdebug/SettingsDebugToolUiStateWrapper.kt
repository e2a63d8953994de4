/*
 * Groups five SettingsCommonItemUiState entries; each may be null except
 * copyClickhouseSessionUiState, which must always be supplied.
 */
package settingsdebug

import app.settings.ui.SettingsCommonItemUiState

data class SettingsDebugToolUiStateWrapper(
    val useChuckerUiState: SettingsCommonItemUiState?,
    val copySocialTokenUiState: SettingsCommonItemUiState?,
    val copyFirebaseTokenUiState: SettingsCommonItemUiState?,
    val copyClickhouseSessionUiState: SettingsCommonItemUiState,
    val visualizationTestUiState: SettingsCommonItemUiState?
)
