package up

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphics layer block over two animated values; [kind] 5 (AppUiUtils.HighlightPulse) scales the
 * layer by [first] and fades it to [second], reading both at the frame it draws.
 */
class o_2(
    private val first: State<Float>,
    private val kind: Int,
    private val second: State<Float>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        layer.scaleX = first.value
        layer.scaleY = first.value
        layer.alpha = second.value
    }
}
