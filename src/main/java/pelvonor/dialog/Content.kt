/*
 * Screen state whose UI state supplies the dialog's title, description and contact text.
 */
package pelvonor.dialog

import napoleon.bgc.PelvoNorDialogContentUiState

internal data class Content(val uiState: PelvoNorDialogContentUiState) : PelvoNorState()
