package androidx.compose.ui.node

import app.core.NodeVector
import modifiers.ModifierElement

/**
 * A node of the app's layout tree: its layout delegate [z], its modifier chain [y] and its
 * children; [Q] is set while the node still owes its position callbacks.
 */
class G_2(
    @JvmField val z: P_2,
    @JvmField val y: Chain,
) {
    /** Set once the node is taken out of the tree. */
    @JvmField
    var X_3: Boolean = false

    @JvmField
    var Q: Boolean = false

    @JvmField
    var attached: Boolean = false

    private val children = NodeVector(arrayOfNulls<G_2>(16))

    /** Whether the node is attached to an owner. */
    fun D(): Boolean = attached

    /** The node's children, in placement order. */
    fun u(): NodeVector<G_2> = children

    /** The head of the node's modifier chain is [f]. */
    class Chain(@JvmField var f: ModifierElement)

    enum class LayoutState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }
}
