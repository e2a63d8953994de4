package androidx.compose.ui.node

import modifiers.ModifierElement

/** A modifier element that delegates to a chain of other elements, headed by [o]. */
open class n : ModifierElement() {
    @JvmField
    var o: ModifierElement? = null
}
