/*
 * Emits ReloadAction into appBarFlow, where LaunchGameLoader maps each action through
 * mapBrowserAction.
 */
package app.launch.bridge

import app.ui.launchgame.ReloadAction

internal class NavigationResetEmitter(
    private val _viewModel: BrowserViewModel
) {
    suspend fun reset() {
        _viewModel.appBarFlow.emit(ReloadAction)
    }
}
