package app.modifier

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier

/**
 * The global header spans the full width (its measure policy lays out at the max width and centres the middle slot on
 * it); its slots are measured with no minimum width, so each one sits at its own side.
 */
fun Modifier.headerContainer(): Modifier = wrapContentWidth()
