package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

/** A modifier node that wants to hear where its layout was placed. */
abstract class q_2 : Modifier.Node() {
    /** Called with the node's coordinates after its layout is placed. */
    abstract fun s0(coordinates: LayoutCoordinates)
}
