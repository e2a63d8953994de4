/*
 * Represents the loading launch state, which carries only app bar state and returns it from
 * getLaunchParams.
 */
package app.launch.bridge

import app.ui.launchgame.LaunchGameAppBarUiState

data class LoadingPage(val appBar: LaunchGameAppBarUiState) : AbstractLaunchBase() {
    override fun getLaunchParams(): LaunchGameAppBarUiState = appBar

    override fun toString(): String = "Loading(appBar=$appBar)"
}
