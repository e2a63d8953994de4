package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates
import app.core.NodeVector
import modifiers.ModifierElement

/** Helpers of the layout-node walk. */
object g_2 {
    /** The coordinates [element] is placed with; [kind] is the role bit the caller walks for. */
    @JvmStatic
    fun x(element: ModifierElement, kind: Int): LayoutCoordinates =
        checkNotNull(element.coordinates) { "Element of kind $kind is not placed" }

    /** The next element to visit from [stack], or null when it is empty. */
    @JvmStatic
    fun f(stack: NodeVector<ModifierElement>?): ModifierElement? = stack?.removeLast()
}
