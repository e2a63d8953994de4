package j1

/** A font style that may be unset (the option row's selected text style; unset when not selected). */
typealias i_2 = androidx.compose.ui.text.font.FontStyle?
