package androidx.compose.ui.node

import androidx.compose.ui.Modifier

/** A modifier node that delegates to a chain of other nodes, headed by [o]. */
open class n : Modifier.Node() {
    @JvmField
    var o: Modifier.Node? = null
}
