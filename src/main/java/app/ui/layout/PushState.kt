package app.ui.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * What a draw cache is built for (compose's BuildDrawCacheParams): the density, the size (packed as compose packs a
 * Size) and the layout direction of the node it draws in.
 */
interface PushState {
    val density: Density
    val packedSize: Long
    val layoutDirection: LayoutDirection
}
