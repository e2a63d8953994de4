package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** Inspectable modifier chains as the hand-built composables build them. */
object K_2 {
    /** [modifier] followed by [wrapped], described to the layout inspector by [inspectorInfo]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun i(modifier: Modifier, inspectorInfo: Function1<*, *>, wrapped: Modifier): Modifier = modifier.then(wrapped)
}
