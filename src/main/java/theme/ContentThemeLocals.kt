package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import typography.TextStyles
import typography.LocalAppTypography as TypographyLocal

/** The theme's sizes as the content composables read them. */
class ThemeDimensions(dimens: AppDimens) {
    val contentPadding: Dp = dimens.contentPadding
    val spacing: Dp = dimens.spacing
    val iconPadding: Dp = 4.dp
    val iconSize: Dp = 24.dp
}

/** A group of the theme's text styles, by size. */
class ThemeTextStyles(private val styles: TextStyles) {
    fun small(): TextStyle = styles.small
    fun medium(): TextStyle = styles.medium
}

/** The theme's text styles as the content composables read them: body and label styles. */
class ThemeTextTypography(typography: typography.AppTypography) {
    val body = ThemeTextStyles(typography.body)
    val label = ThemeTextStyles(typography.labels)

    /** The plain text styles, by size (small, body, ...). */
    val text: typography.TextStyles = typography.text
}

/** The theme's spacings, as [LocalAppDimens] holds them. */
val LocalAppDimensions get() = LocalAppDimens

/** The theme's text styles: body and label styles. */
object LocalAppTypography {
    val current: ThemeTextTypography
        @Composable @ReadOnlyComposable get() = ThemeTextTypography(TypographyLocal.current)
}

