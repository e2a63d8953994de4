/*
 * State for a failed launch: pairs the app bar, which is returned as launch params, with the error
 * UI state.
 */
package app.launch.bridge

import app.casino.ixvazo.IxvaZoErrorUiState
import app.ui.launchgame.LaunchGameAppBarUiState

data class LaunchGameErrorState(
    val appBar: LaunchGameAppBarUiState,
    val error: IxvaZoErrorUiState,
) : AbstractLaunchBase() {
    override fun getLaunchParams(): LaunchGameAppBarUiState = appBar

    override fun toString(): String = "Error(appBar=$appBar, error=$error)"
}
