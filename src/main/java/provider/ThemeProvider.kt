package provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import app.themetokens.ThemeElevations
import androidx.compose.material.icons.Icons
import interaction.Interactions
import org.koin.compose.koinInject
import app.theme3.ThemeController
import tokens.Dimens
import app.theme2.NorriviaShapes
import app.typography.ThemeTypography

object ThemeProvider {

    /**
     * Defaults throw, so reading any of these locals outside ThemeContent fails at runtime instead
     * of falling back.
     */
    val LocalTypography = compositionLocalOf<ThemeTypography> { error("TypographyProvider is missing") }
    val LocalDimens = compositionLocalOf<Dimens> { error("DimensProvider is missing") }

    /** The app's spacing dimensions (padding, gaps), as the licence screens read them. */
    val LocalDimensions = theme.LocalAppDimens
    /** The app's colours in the form the licence agreement rows read them ([theme.LocalAppColors]). */
    object LocalColors {
        val current: Colors
            @Composable
            @ReadOnlyComposable
            get() = Colors(theme.LocalAppColors.current)
    }

    /** The text colour roles: [textPrimary] for plain text, [textAccent] for emphasised text. */
    class Colors(private val colors: theme.AppColors) {
        fun textPrimary(): Color = colors.textPrimary

        fun textAccent(): Color = colors.textAccent
    }

    val LocalShapes = compositionLocalOf<NorriviaShapes> { error("ShapesProvider is missing") }
    val LocalElevations = compositionLocalOf<ThemeElevations> { error("ElevationsProvider is missing") }
    val LocalIcons = compositionLocalOf<Icons> { error("IconsProvider is missing") }
    val LocalInteractions = compositionLocalOf<Interactions> { error("InteractionsProvider is missing") }

    /**
     * [ThemeContent] as the hand-compiled composables call it: the theme controller (null: the one
     * Koin holds), [content] a composable lambda, the composer and the change mask passed by hand.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    operator fun invoke(themeController: ThemeController?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val themed: @Composable () -> Unit = {
            if (themeController == null) ThemeContent(content = content as @Composable () -> Unit)
            else ThemeContent(themeController, content as @Composable () -> Unit)
        }
        (themed as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** [invoke] under the static name the hand-compiled Java composables call (`ThemeProvider.ThemeContent`). */
    @JvmStatic
    fun ThemeContent(themeController: ThemeController?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        invoke(themeController, content, composer, changed, defaults)

    /**
     * Resolved from Koin unless passed in, so a Koin context must be available wherever this is
     * composed.
     */
    @Composable
    fun ThemeContent(
        themeController: ThemeController = koinInject(),
        content: @Composable () -> Unit
    ) {
        val typography = themeController.typographyFlow.collectAsState()
        val elevations = themeController.elevationsFlow.collectAsState()
        val icons = themeController.iconsFlow.collectAsState()
        val themeType = themeController.themeTypeFlow.collectAsState()
        val dimens = themeController.dimensFlow.collectAsState()
        val shapes = themeController.shapesFlow.collectAsState()
        // Remembered once, so the same Interactions instance survives recompositions and theme
        // changes.
        val interactions = remember(::Interactions)

        // Values are read here, so each new flow emission recomposes and re-provides; only readers
        // of a changed local are invalidated.
        CompositionLocalProvider(
            LocalTypography provides typography.value,
            LocalElevations provides elevations.value,
            LocalIcons provides icons.value,
            LocalDimens provides dimens.value,
            LocalShapes provides shapes.value,
            theme.LocalAppColors provides theme.AppColors.of(themeType.value),
            LocalInteractions provides interactions
        ) {
            content()
        }
    }
}
