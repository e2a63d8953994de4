package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates
import modifiers.ModifierElement

/** A modifier element that wants to hear where its layout was placed. */
abstract class q_2 : ModifierElement() {
    /** Called with the element's coordinates after its node is placed. */
    abstract fun s0(coordinates: LayoutCoordinates)
}
