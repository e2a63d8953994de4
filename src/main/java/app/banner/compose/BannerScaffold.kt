package app.banner.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Frame of a ComposeFragment screen: fills the screen, tagged with the screen's title, and draws
 * the optional top and bottom slots around the content.
 */
object BannerScaffold {

    @JvmStatic
    @Composable
    fun render(
        title: String,
        topBar: (@Composable () -> Unit)? = null,
        bottomBar: (@Composable () -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        Column(Modifier.fillMaxSize().testTag(title)) {
            topBar?.invoke()
            Box(Modifier.weight(1f)) { content() }
            bottomBar?.invoke()
        }
    }
}
