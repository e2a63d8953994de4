package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of the drawable resource [iconRes]. */
@Composable
fun rememberIconPainter(iconRes: Int): Painter = painterResource(iconRes)
