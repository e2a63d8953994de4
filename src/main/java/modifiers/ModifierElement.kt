package modifiers

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * One element of a layout node's modifier chain. [kinds] holds the bits of the roles this element
 * plays, [aggregateKinds] those of this element and every later one in the chain.
 */
open class ModifierElement {
    @JvmField
    var kinds: Int = 0

    @JvmField
    var aggregateKinds: Int = 0

    @JvmField
    var child: ModifierElement? = null

    /** The coordinates of the layer this element is placed in, once placed. */
    @JvmField
    var coordinates: LayoutCoordinates? = null
}
