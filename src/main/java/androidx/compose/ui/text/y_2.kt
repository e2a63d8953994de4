package androidx.compose.ui.text

/** The text style the files name by its short name (styles held in state and interpolated). */
typealias y_2 = TextStyle
