/*
 * Screen state that hands the app bar UI state to the dialog fragment for rendering.
 */
package pelvonor.dialog

import napoleon.appbar.NapoleonAppBarUiState

internal data class AppBar(val appBarUiState: NapoleonAppBarUiState) : PelvoNorState()
