package app.typography

import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * The typography of a theme, picked by index: 0 is the dark set and 1 the light set.
 */
data class ThemeTypography(val themeIndex: Int) {
    /** The colour text surfaces are drawn on: the app colours' surface colour. */
    fun surfaceColor(): Color = AppColors().surfaceColor
}
