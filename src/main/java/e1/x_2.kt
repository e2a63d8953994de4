package e1

/** A font weight that may be unset (the option row's selected text weight; unset when not selected). */
typealias x_2 = androidx.compose.ui.text.font.FontWeight?
