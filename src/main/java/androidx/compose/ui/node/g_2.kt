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
}
