/*
 * Keeps the app's light or dark theme and exposes theme resources as StateFlows derived from it.
 * On construction it reads the saved chooser choice, saving DARK when none exists, and resolves
 * it, system night mode included, to a ThemeType held in themeTypeState. The style id, colors,
 * gradients, elevations and typography are each mapped from that state and collected eagerly in
 * scope, so setting themeTypeState.value updates them all. Icons, dimensions, shapes and effects
 * hold values that do not follow the theme type.
 */
package app.theme3

import android.content.Context
import android.content.res.Configuration
import app.R
import app.themeeffects.ThemeEffects
import app.themetokens.ThemeColors
import app.themetokens.ThemeElevations
import app.themetokens.ThemeGradients
import app.typography.ThemeTypography
import app.theme2.NorriviaShapes
import androidx.compose.material.icons.Icons
import tokens.Dimens
import com.norrivia.core.theme.ThemeChooserType
import com.norrivia.core.theme.ThemeType
import com.norrivia.menu.theme.ThemePreferenceManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ThemeController(
    val context: Context,
    val themePreferenceManager: ThemePreferenceManager
) {
    /**
     * Runs the stateIn collectors below; SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The single source for the theme; writing its value drives every derived flow below.
     */
    val themeTypeState: MutableStateFlow<ThemeType>
    /**
     * Same instance as themeTypeState, typed read-only so callers can observe without being able
     * to write.
     */
    val themeTypeFlow: StateFlow<ThemeType>

    /**
     * Android style resource id for the current theme: AppLightTheme for LIGHT, AppDarkTheme for
     * DARK.
     */
    val themeStyle: StateFlow<Int>

    val colorsFlow: StateFlow<ThemeColors>
    val gradientsFlow: StateFlow<ThemeGradients>
    val elevationsFlow: StateFlow<ThemeElevations>
    val typographyFlow: StateFlow<ThemeTypography>
    /**
     * Starts from a default ThemeEffects and is not tied to the theme type; callers may replace
     * its value directly.
     */
    val effectsFlow: MutableStateFlow<ThemeEffects>
    // Icons, dimensions and shapes do not depend on the theme type.
    val iconsFlow: StateFlow<Icons> = MutableStateFlow(Icons)
    val dimensFlow: StateFlow<Dimens> = MutableStateFlow(Dimens())
    val shapesFlow: StateFlow<NorriviaShapes> = MutableStateFlow(NorriviaShapes())
    /**
     * Has no replay or buffer, so an event emitted while nobody collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    val eventsChannel = MutableSharedFlow<Any>()

    init {
        // A missing preference falls back to DARK and is saved back, so later starts read DARK; an
        // existing choice is never rewritten here.
        val selectedThemeType = themePreferenceManager.getSelectedThemeType()
        val themeType = selectedThemeType ?: ThemeChooserType.DARK
        if (selectedThemeType != themeType) {
            themePreferenceManager.setSelectedThemeType(themeType)
        }

        // SYSTEM is resolved once from the night-mode flag at construction; a later change of
        // system mode does not update this value by itself.
        themeTypeState = MutableStateFlow(
            if (themeType.isDarkTheme()) ThemeType.DARK
            else ThemeType.LIGHT
        )

        // Must be assigned before the derived flows, because each of them reads
        // themeTypeFlow.value for its initial value.
        themeTypeFlow = themeTypeState

        // Started eagerly with an initial value computed synchronously, so value is already
        // correct right after construction, before the collector has run.
        themeStyle = themeTypeFlow.map { themeType ->
            when (themeType) {
                ThemeType.LIGHT -> R.style.AppLightTheme
                ThemeType.DARK -> R.style.AppDarkTheme
            }
        }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = when (themeTypeFlow.value) {
                ThemeType.LIGHT -> R.style.AppLightTheme
                ThemeType.DARK -> R.style.AppDarkTheme
            }
        )

        // Same pattern for colors, gradients, elevations and typography: each recomputes through
        // its create function whenever the theme type changes.
        colorsFlow = themeTypeFlow.map(::createColors).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = createColors(themeTypeFlow.value)
        )

        gradientsFlow = themeTypeFlow.map(::createGradients).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = createGradients(themeTypeFlow.value)
        )

        elevationsFlow = themeTypeFlow.map(::createElevations).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = createElevations(themeTypeFlow.value)
        )

        typographyFlow = themeTypeFlow.map(::createTypography).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = createTypography(themeTypeFlow.value)
        )

        effectsFlow = MutableStateFlow(ThemeEffects())
    }

    /**
     * LIGHT passes 1 and DARK passes 0, the same mapping used by createTypography and
     * createElevations.
     */
    fun createColors(themeType: ThemeType): ThemeColors {
        return when (themeType) {
            ThemeType.LIGHT -> ThemeColors(1)
            ThemeType.DARK -> ThemeColors(0)
        }
    }

    // Evaluates each gradient's color stops and start/end offsets for the theme.
    fun createGradients(themeType: ThemeType): ThemeGradients {
        return when (themeType) {
            ThemeType.LIGHT -> {
                val gradients = ThemeGradients()
                listOf(Color(4287431499L), Color(4283171368L))
                Offset(0.0f, 0.0f)
                Offset(Float.POSITIVE_INFINITY, 0.0f)
                TileMode.Clamp
                listOf(Color(4278219224L), Color(4282356448L))
                Offset(0.0f, 0.0f)
                Offset(0.0f, Float.POSITIVE_INFINITY)
                listOf(Color(4278484093L), Color(4280262046L))
                Offset(0.0f, Float.POSITIVE_INFINITY)
                Offset(0.0f, 0.0f)
                listOf(Color(4294941224L), Color(4292935939L))
                Offset(0.0f, 0.0f)
                Offset(0.0f, Float.POSITIVE_INFINITY)
                listOf(Color(15330285), Color(4293520365L))
                Offset(0.0f, Float.POSITIVE_INFINITY)
                Offset(0.0f, 0.0f)
                listOf(Color(15330285), Color(4294967295L))
                Offset(0.0f, Float.POSITIVE_INFINITY)
                Offset(0.0f, 0.0f)
                listOf(Color(14278112), Color(14278112))
                Offset(0.0f, 0.0f)
                Offset(0.0f, Float.POSITIVE_INFINITY)
                listOf(Color(0), Color(0))
                Offset(0.0f, 0.0f)
                Offset(0.0f, Float.POSITIVE_INFINITY)
                listOf(Color(4283020869L), Color(4278682115L))
                Offset(0.0f, Float.POSITIVE_INFINITY)
                Offset(0.0f, 0.0f)
                gradients
            }
            ThemeType.DARK -> {
                val gradients = ThemeGradients()
                listOf(Color(4285343553L), Color(4281472800L))
                Offset(0.0f, 0.0f)
                Offset(Float.POSITIVE_INFINITY, 0.0f)
                TileMode.Clamp
                listOf(Color(4279707715L), Color(4279910513L))
                Offset(0.0f, 0.0f)
                Offset(0.0f, Float.POSITIVE_INFINITY)
                listOf(Color(4279923576L), Color(4281506207L))
                Offset(0.0f, Float.POSITIVE_INFINITY)
                Offset(0.0f, 0.0f)
                listOf(Color(4280625194L), Color(4280164385L))
                Offset(0.0f, 0.0f)
                Offset(0.0f, Float.POSITIVE_INFINITY)
                listOf(Color(460552), Color(4278650632L))
                Offset(0.0f, Float.POSITIVE_INFINITY)
                Offset(0.0f, 0.0f)
                listOf(Color(1184788), Color(4279374868L))
                Offset(0.0f, Float.POSITIVE_INFINITY)
                Offset(0.0f, 0.0f)
                listOf(Color(16777215), Color(16777215))
                Offset(0.0f, 0.0f)
                Offset(0.0f, Float.POSITIVE_INFINITY)
                listOf(Color(16777215), Color(16777215))
                Offset(0.0f, 0.0f)
                Offset(0.0f, Float.POSITIVE_INFINITY)
                listOf(Color(4279410765L), Color(4278869045L))
                Offset(0.0f, Float.POSITIVE_INFINITY)
                Offset(0.0f, 0.0f)
                gradients
            }
        }
    }

    fun createTypography(themeType: ThemeType): ThemeTypography {
        return when (themeType) {
            ThemeType.LIGHT -> ThemeTypography(1)
            ThemeType.DARK -> ThemeTypography(0)
        }
    }

    fun createElevations(themeType: ThemeType): ThemeElevations {
        return when (themeType) {
            ThemeType.LIGHT -> ThemeElevations(1)
            ThemeType.DARK -> ThemeElevations(0)
        }
    }

    /** Dimens are the same for both theme types, as dimensFlow holds them. */
    fun createDimens(themeType: ThemeType): Dimens = Dimens()

    /** Shapes are the same for both theme types, as shapesFlow holds them. */
    fun createShapes(themeType: ThemeType): NorriviaShapes = NorriviaShapes()

    /**
     * DARK is always dark and SYSTEM follows the current night-mode bits; every other choice
     * counts as light.
     */
    fun ThemeChooserType.isDarkTheme() = when (this) {
        ThemeChooserType.DARK -> true
        ThemeChooserType.SYSTEM -> {
            // For example, a uiMode of 0x21 masked with 0x30 gives 0x20, equal to
            // UI_MODE_NIGHT_YES, so SYSTEM counts as dark; 0x11 gives 0x10 and counts as light.
            val uiFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uiFlags == Configuration.UI_MODE_NIGHT_YES
        }
        else -> false
    }
}
