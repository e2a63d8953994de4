package C0

/** A modifier chain (compose's Modifier). */
typealias l_2 = androidx.compose.ui.Modifier
