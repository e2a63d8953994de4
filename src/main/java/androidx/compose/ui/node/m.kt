package androidx.compose.ui.node

/** A node of a modifier chain that can reach its own node and layout node (compose's DelegatableNode). */
typealias m = DelegatableNode
