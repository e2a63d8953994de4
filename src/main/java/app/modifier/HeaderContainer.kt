package app.modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * The global header spans the full width; its measure policy centres the middle slot on it.
 */
fun Modifier.headerContainer(): Modifier = fillMaxWidth()
