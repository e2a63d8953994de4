@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

/** The factory of a new layout node, as the hand-built layouts hand it to the composer. */
typealias o_2 = () -> ComposeUiNode
