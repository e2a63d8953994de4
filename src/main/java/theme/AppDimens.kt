package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing and size tokens for compose screens, read through [LocalAppDimens].
 */
class AppDimens(
    val itemSpacing: Dp = 8.dp,
    val spacingMedium: Dp = 16.dp,
    val spacingLarge: Dp = 24.dp,
    val contentSpacing: Dp = 16.dp,
    val sectionSpacing: Dp = 24.dp,
    val iconSmall: Dp = 16.dp,
    val cornerRadius: Dp = 8.dp,
    val spacing: Dp = 12.dp,
    val resultTileSize: Dp = 32.dp,
    val resultIconSize: Dp = 20.dp,
    val contentPadding: Dp = 16.dp,
    val closeButtonPadding: Dp = 8.dp,
    val sectionPadding: Dp = 16.dp,
    val paddingMedium: Dp = 8.dp,
    val paddingLarge: Dp = 16.dp,
)
