package insets

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a header clear of the status bar. */
fun Modifier.headerInsets(): Modifier = statusBarsPadding()
