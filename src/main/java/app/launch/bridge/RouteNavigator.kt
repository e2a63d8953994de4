/*
 * Emits a Redirect built from the stored string into the view model's appBarFlow.
 */
package app.launch.bridge

import app.ui.launchgame.Redirect

internal class RouteNavigator(
    private val _viewModel: BrowserViewModel,
    private val _action: String
) {
    suspend fun navigate() {
        _viewModel.appBarFlow.emit(Redirect(_action))
    }
}
