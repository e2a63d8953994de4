package app.ui.state

import I0.G_2

/**
 * For example, mode 1 with value 0.3 applies 0.7.
 */
class GraphicsLayerFloatAction(
    val mode: Int,
    val value: Float
) : (G_2) -> Unit {
    // Mode 0 applies the value as it is, any other mode applies its complement.
    override fun invoke(graphicsLayer: G_2) {
        when (mode) {
            0 -> graphicsLayer.b(value)
            else -> graphicsLayer.b(1f - value)
        }
    }
}
