@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:JvmName("CompositeKeyHashSetter")

package androidx.compose.ui.node

/** The setter that stores a composite key hash on a layout node. */
typealias i_2 = (ComposeUiNode, Int) -> Unit
