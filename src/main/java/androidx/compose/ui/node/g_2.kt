@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

/** Helpers of the modifier-node walk, on Compose's Modifier.Node. */
object g_2 {
    /** The coordinates [element] is placed with; [kind] is the role bit the caller walks for. */
    @JvmStatic
    fun x(element: Modifier.Node, kind: Int): LayoutCoordinates =
        checkNotNull(element.coordinator) { "Node of kind $kind is not placed" }

    /** The next node to visit from [stack], or null when it is empty. */
    @JvmStatic
    fun f(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)

    /** Pushes the head nodes of [node]'s layout node's children onto [stack], the first child last (so it is taken first). */
    @JvmStatic
    fun b(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {
        val children = node.requireLayoutNode()._children
        for (i in children.size - 1 downTo 0) {
            stack.add(children[i].nodes.head)
        }
    }
}
