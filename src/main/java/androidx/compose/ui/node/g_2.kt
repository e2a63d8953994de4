@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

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

    /** Visits the descendants of [node] that share its traverse key, as [block] directs the walk. */
    @JvmStatic
    fun <T : TraversableNode> C(node: T, block: (T) -> TraverseDescendantsAction) = node.traverseDescendants(block)

    /** The coordinates of the layout node [node] belongs to. */
    @JvmStatic
    fun layoutCoordinates(node: DelegatableNode): LayoutCoordinates = node.requireLayoutNode().coordinates

    /** The density [r] and layout direction [s] of the layout [node] belongs to. */
    class Locals(@JvmField val r: Density, @JvmField val s: LayoutDirection)

    @JvmStatic
    fun y(node: DelegatableNode): Locals = Locals(node.requireDensity(), node.requireLayoutDirection())

    /** Asks for [node] to be drawn again. */
    @JvmStatic
    fun s(node: DrawModifierNode) = node.invalidateDraw()

    /** Runs [block], calling back [node] when state it reads changes. */
    @JvmStatic
    fun <T> w(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode = node.observeReads(block)
}

/** The size of the placed layout, in pixels. */
val LayoutCoordinates.c: IntSize
    get() = size
