package decor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The shade drawn over the top of a card's image header (solrolio.MessageItemContent draws it after the
 * image): [height] tall and the header's full width, fading from a light shadow to clear.
 */
@Composable
fun CardHeaderOverlay(height: Dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(Brush.verticalGradient(listOf(Color(0x33000000), Color.Transparent))),
    )
}
