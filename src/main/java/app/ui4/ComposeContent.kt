package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Sets [content] on [composeView], disposed as [strategy] says.
 */
fun setComposeContent(
    composeView: ComposeView,
    strategy: ViewCompositionStrategy,
    content: @Composable () -> Unit,
) {
    composeView.setViewCompositionStrategy(strategy)
    composeView.setContent(content)
}
