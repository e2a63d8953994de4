package switchparts

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * How opaque one of the thumb's two icons is at [fraction] of the way on: the first ([kind] 0) shows as the switch
 * goes on, the second fades as it does.
 */
class IconAlpha(private val kind: Int, private val fraction: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = if (kind == 0) fraction else 1f - fraction
    }
}
