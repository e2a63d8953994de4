package C0

/** A node of a modifier chain (compose's Modifier.Node). */
typealias k_2 = androidx.compose.ui.Modifier.Node
