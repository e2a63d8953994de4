package androidx.camera.core.impl.utils.executor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import theme.LocalAppColors
import typography.LocalAppTypography

/** The title line of a selectable row. */
@Composable
fun O(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = LocalAppTypography.current.styles.body,
        color = LocalAppColors.current.primaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/** The gradient over a tile's image, [height] tall, drawn by [GradientBackground] with the caller's [composer]. */
@Suppress("UNCHECKED_CAST")
fun D(height: Float, changed: Int, defaults: Int, modifier: Modifier, composer: Composer) {
    val content: @Composable () -> Unit = { GradientBackground(height, modifier) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}

/** The placeholder a screen body shows while it loads: skeleton body lines. */
@Suppress("UNCHECKED_CAST")
fun G(changed: Int, composer: Composer) {
    val content: @Composable () -> Unit = { skeleton.SkeletonBody(Modifier.fillMaxWidth()) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}

/**
 * The body a screen shows once its state has content ([g_2.r]); a [screen.ContentState] carries nothing of its own
 * to draw, so the body is the space the caller's [modifier] gives it (the full width when bit 2 of [defaults] marks
 * the modifier as not given).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun e(
    screenUiState: screen.ContentState,
    onActionInvoke: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val bodyModifier = if ((defaults and 4) != 0 || modifier == null) Modifier.fillMaxWidth() else modifier
    val content: @Composable () -> Unit = { androidx.compose.foundation.layout.Box(modifier = bodyModifier) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
