package k1

/** The screen density that dp and sp turn into pixels with (compose's Density). */
typealias b_2 = androidx.compose.ui.unit.Density
