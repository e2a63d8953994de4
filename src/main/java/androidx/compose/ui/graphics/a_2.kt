package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Graphics layer modifiers as the hand-built composables call them. */
object a_2 {
    /** [modifier] drawn in a layer [block] sets up (alpha, scale, ...). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
