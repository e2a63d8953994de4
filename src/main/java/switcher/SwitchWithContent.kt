package switcher

import android.support.v4.media.session.E
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

/**
 * A tab item drawn from its own [content] instead of a label (the label form is g_2.g): the content's
 * text gets the tab label style for [enabled] and [selected].
 */
@Composable
fun renderWithContent(enabled: Boolean, selected: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier) {
        CompositionLocalProvider(LocalTextStyle provides E(enabled, selected)) {
            content()
        }
    }
}
