package app.ui.screen

import androidx.compose.runtime.Composable

/**
 * The empty slots a screen scaffold starts with; a screen fills the ones it uses.
 */
object ScreenSlotDefaults {
    val topBar: @Composable (Any?) -> Unit = {}
    val bottomBar: @Composable (Any?) -> Unit = {}
    val floatingActionButton: @Composable () -> Unit = {}
    val snackbarHost: @Composable (Any?) -> Unit = {}
    val bodyTopBar: @Composable (Any?) -> Unit = {}
    val bodyAction: @Composable () -> Unit = {}
    val bodyBottomBar: @Composable (Any?) -> Unit = {}
}
