/*
 * Maps the app's colour palette onto Material colour roles, exposes the theme's dimensions,
 * colours and typography as read-only composable properties on AppTheme that read composition
 * locals, and draws an info card. Several roles share one palette colour, so changing that colour
 * moves all of them at once.
 */
package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.launchdarkly.sdk.android.J_2
import io.InfoUiState
import theme.AppColors
import theme.ThemeDimensions
import theme.ThemeTextTypography
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.LocalAppTypography as TypographyLocal

// The Material colour roles the theme content reads from the app's colours.
internal fun AppColors.primaryVariant(): Color = primary()
/**
 * The secondary role is the accent colour.
 */
internal fun AppColors.secondary(): Color = accent()
internal fun AppColors.background(): Color = background
internal fun AppColors.surface(): Color = surfaceColor
/**
 * Errors take the danger-alert icon colour, not a colour of their own.
 */
internal fun AppColors.error(): Color = alertDangerIcon
/**
 * Content on primary surfaces uses the close-icon tint.
 */
internal fun AppColors.onPrimary(): Color = closeIconTint()
internal fun AppColors.onSecondary(): Color = textPrimary
/**
 * onSecondary and onSurface are both the primary text colour.
 */
internal fun AppColors.onSurface(): Color = textPrimary

internal val AppTheme.dimensions: ThemeDimensions
    /**
     * Each read wraps the current LocalAppDimens value in a new ThemeDimensions; being read-only
     * composable, it can read the local without adding a group to the composition.
     */
    @Composable @ReadOnlyComposable get() = ThemeDimensions(LocalAppDimens.current)

internal val AppTheme.colors: AppColors
    /**
     * Returned as the local holds it, unwrapped, unlike dimensions and typography.
     */
    @Composable @ReadOnlyComposable get() = LocalAppColors.current

internal val AppTheme.typography: ThemeTextTypography
    /**
     * Reads LocalAppTypography, imported under an alias, and wraps it as dimensions are wrapped.
     */
    @Composable @ReadOnlyComposable get() = ThemeTextTypography(TypographyLocal.current)

/** An info card: title and message; a tap sends the state to [onAction], a tap on the title dismisses it. */
@Composable
internal fun J_2.c(state: InfoUiState, onAction: (Any?) -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    // Only the column gets the caller's modifier.
    Column(modifier = modifier.clickable { onAction(state) }) {
        // The title has its own clickable, which takes the taps on the title, so they reach
        // onDismiss and not the column's onAction.
        Text(text = state.title, modifier = Modifier.clickable(onClick = onDismiss))
        Text(text = state.message)
    }
}
