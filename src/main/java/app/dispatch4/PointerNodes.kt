package app.dispatch4

import androidx.compose.ui.node.PointerInputModifierNode

/** Whether the hit-path node's modifier node is still attached (MultiTypeHolder.cancelHierarchy drops it otherwise). */
internal val PointerInputModifierNode.m_2: Boolean
    get() = node.isAttached
