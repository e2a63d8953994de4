package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import app.core.NodeVector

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

    /** Asks for the node to be measured again on the next layout pass. */
    fun j() {
        z.d = true
    }

    /** The node's children, in placement order. */
    fun u(): NodeVector<G_2> = children

    /** The node's modifier chain, from [head] to [tail]. */
    class Chain(@JvmField var head: Modifier.Node) {
        @JvmField
        var tail: Modifier.Node = head
    }

    enum class LayoutState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }
}
