package k1

/** A length in density-independent pixels (compose's Dp). */
typealias e_2 = androidx.compose.ui.unit.Dp
