/*
 * Screen event asking the fragment to show a dialog built from its DialogUiState.
 */
package accountlocked.ui

import app.navigation4.ScreenEvent
import dialog.DialogUiState

data class ShowSuccessDialog(
    val uiModel: DialogUiState,
) : ScreenEvent
