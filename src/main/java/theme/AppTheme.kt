@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import typography.LocalAppTypography

/** The app theme as the hand-built composables read it: colours, spacings and text styles of the composition. */
object AppTheme {
    @JvmStatic
    fun colors(composer: Composer): ThemeColors = ThemeColors(composer.consume(LocalAppColors))

    @JvmStatic
    fun dimensions(composer: Composer): AppDimens = composer.consume(LocalAppDimens)

    @JvmStatic
    fun typography(composer: Composer): ThemeTypography = ThemeTypography(composer.consume(LocalAppTypography))
}

/** The theme's colours as packed colour values. */
class ThemeColors(private val colors: AppColors) {
    fun contentColor(): Long = pack(colors.textPrimary)
    fun secondaryContentColor(): Long = pack(colors.textSecondary)
    fun labelColor(): Long = pack(colors.textSecondary)
    fun backgroundColor(): Long = pack(colors.background)

    private fun pack(color: Color): Long = color.value.toLong()
}

/** The theme's text styles: headings and body. */
class ThemeTypography(private val typography: typography.AppTypography) {
    val headings = Headings()
    val body = Body()

    inner class Headings {
        fun title(): TextStyle = typography.heading.title
    }

    inner class Body {
        fun subtitle(): TextStyle = typography.body.body
        fun caption(): TextStyle = typography.body.caption
        fun paragraph(): TextStyle = typography.paragraph.body
    }
}
