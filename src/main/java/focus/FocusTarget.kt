@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package focus

/** A focus target in the modifier-node tree: Compose's own focus target node. */
typealias FocusTarget = androidx.compose.ui.focus.FocusTargetNode
