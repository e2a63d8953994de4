package app.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Pads a screen clear of the system bars and display cutouts. */
fun Modifier.screenInsetsPadding(): Modifier = composed { windowInsetsPadding(WindowInsets.safeDrawing) }
