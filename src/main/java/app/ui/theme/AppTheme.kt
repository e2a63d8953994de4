package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme3.ThemeController
import org.koin.compose.koinInject
import theme.AppColors
import theme.AppDimens
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.AppTypography
import typography.LocalAppTypography

/** Shapes of the app's compose screens. */
class AppShapes(val container: Shape = RoundedCornerShape(8.dp))

/** Icons of the app's compose screens. */
class AppIcons(private val emptyState: Int = 2131231585) {
    fun emptyStateIcon(): Int = emptyState
}

/** Colours of the casino screens' jackpot widgets. */
class CasinoColors(
    val jackpotContainerBackground: Color = Color(0xFF1A1A1A),
    val jackpotLabelBackground: Color = Color(0xFFF5A623),
    val jackpotLabelText: Color = Color(0xFF1A1A1A),
    val jackpotText: Color = Color(0xFFFFFFFF),
    val jackpotArrowTint: Color = Color(0xFFFFFFFF),
)

val LocalAppShapes = staticCompositionLocalOf { AppShapes() }

val LocalAppIcons = staticCompositionLocalOf { AppIcons() }

val LocalCasinoColors = staticCompositionLocalOf { CasinoColors() }

@Composable
fun casinoColors(): CasinoColors = LocalCasinoColors.current

@Composable
fun casinoTypography(): AppTypography = LocalAppTypography.current

/**
 * The app's compose theme: colours (the set of the theme the app runs, its text colour the content's), sizes, text
 * styles, shapes and icons for [content].
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val colors = AppColors.of(koinInject<ThemeController>().themeTypeFlow.collectAsState().value)
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalContentColor provides colors.textPrimary,
        LocalAppDimens provides AppDimens(),
        LocalAppTypography provides AppTypography(),
        LocalAppShapes provides AppShapes(),
        LocalAppIcons provides AppIcons(),
        LocalCasinoColors provides CasinoColors(),
        content = content,
    )
}
