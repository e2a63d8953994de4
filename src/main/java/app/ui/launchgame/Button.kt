/*
 * Top bar item pairing a button's state with its id and test id.
 */
package app.ui.launchgame

import app.ui.ButtonUiState

internal data class Button(val id: String, val testId: String, val uiState: ButtonUiState) : LaunchGameTopBarItem()
