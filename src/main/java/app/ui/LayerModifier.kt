package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** A layer drawn at [zIndex]: a higher index draws above a lower one among its siblings. */
fun layerModifier(zIndex: Float): Modifier = Modifier.zIndex(zIndex)
