package app.theme3

import I0.E_2
import I0.r_2
import Ir.B_2
import android.content.Context
import android.content.res.Configuration
import app.themeeffects.ThemeEffects
import app.themetokens.ThemeColors
import app.themetokens.ThemeElevations
import app.themetokens.ThemeGradients
import app.typography.ThemeTypography
import com.norrivia.core.theme.ThemeChooserType
import com.norrivia.core.theme.ThemeType
import com.norrivia.menu.theme.ThemePreferenceManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ls.J_2
import ls.U_2
import app.content.mapping.x0_2

/**
 * Holds the light or dark choice and derives the style, colors, gradients, elevations and
 * typography from it as state flows.
 */
class ThemeController(
    val context: Context,
    val themePreferenceManager: ThemePreferenceManager
) {
    val scope = J_2.c(U_2.c + J_2.f())

    val themeTypeState: MutableStateFlow<ThemeType>
    val themeTypeFlow: StateFlow<ThemeType>

    val themeStyle: StateFlow<Int>

    val colorsFlow: StateFlow<ThemeColors>
    val gradientsFlow: StateFlow<ThemeGradients>
    val elevationsFlow: StateFlow<ThemeElevations>
    val typographyFlow: StateFlow<ThemeTypography>
    val effectsFlow: MutableStateFlow<ThemeEffects>
    val eventsChannel = MutableSharedFlow<Any>()

    init {
        // When nothing is stored, DARK is used and saved, so later reads find a value. The write
        // only happens when the stored choice was null.
        val selectedThemeType = themePreferenceManager.getSelectedThemeType()
        val themeType = selectedThemeType ?: ThemeChooserType.DARK
        if (selectedThemeType != themeType) {
            themePreferenceManager.setSelectedThemeType(themeType)
        }

        // SYSTEM is resolved once, here, from the current configuration. A later night-mode change
        // does not update this state by itself.
        themeTypeState = MutableStateFlow(
            if (themeType.isDarkTheme()) ThemeType.DARK
            else ThemeType.LIGHT
        )

        // This is the same object as themeTypeState, exposed read-only. Setting
        // themeTypeState.value drives every derived flow below.
        themeTypeFlow = themeTypeState

        // Each initialValue is computed right away from the current type, so .value is correct
        // before the mapping runs. It must give the same result as the map branch.
        themeStyle = themeTypeFlow.map { themeType ->
            when (themeType) {
                ThemeType.LIGHT -> R.style.AppLightTheme
                ThemeType.DARK -> R.style.AppDarkTheme
            }
        }.stateIn(
            scope = scope,
            started = x0_2.a,
            initialValue = when (themeTypeFlow.value) {
                ThemeType.LIGHT -> R.style.AppLightTheme
                ThemeType.DARK -> R.style.AppDarkTheme
            }
        )

        colorsFlow = themeTypeFlow.map(::createColors).stateIn(
            scope = scope,
            started = x0_2.a,
            initialValue = createColors(themeTypeFlow.value)
        )

        gradientsFlow = themeTypeFlow.map(::createGradients).stateIn(
            scope = scope,
            started = x0_2.a,
            initialValue = createGradients(themeTypeFlow.value)
        )

        elevationsFlow = themeTypeFlow.map(::createElevations).stateIn(
            scope = scope,
            started = x0_2.a,
            initialValue = createElevations(themeTypeFlow.value)
        )

        typographyFlow = themeTypeFlow.map(::createTypography).stateIn(
            scope = scope,
            started = x0_2.a,
            initialValue = createTypography(themeTypeFlow.value)
        )

        // Effects do not depend on the theme type and start from defaults.
        effectsFlow = MutableStateFlow(ThemeEffects())
    }

    /**
     * LIGHT maps to 1 and DARK to 0. createTypography and createElevations use the same pairing,
     * so keep all three in step.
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
                // Each group has two color stops, then start and end offsets. Keep the group order
                // and count (nine) matched with the DARK branch.
                B_2.k(arrayOf(r_2(E_2.c(4287431499L)), r_2(E_2.c(4283171368L))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(Float.POSITIVE_INFINITY, 0.0f)
                H0.f_2.d
                B_2.k(arrayOf(r_2(E_2.c(4278219224L)), r_2(E_2.c(4282356448L))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                B_2.k(arrayOf(r_2(E_2.c(4278484093L)), r_2(E_2.c(4280262046L))))
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                S4.a_2.A(0.0f, 0.0f)
                B_2.k(arrayOf(r_2(E_2.c(4294941224L)), r_2(E_2.c(4292935939L))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                B_2.k(arrayOf(r_2(E_2.b(15330285)), r_2(E_2.c(4293520365L))))
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                S4.a_2.A(0.0f, 0.0f)
                B_2.k(arrayOf(r_2(E_2.b(15330285)), r_2(E_2.c(4294967295L))))
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                S4.a_2.A(0.0f, 0.0f)
                B_2.k(arrayOf(r_2(E_2.b(14278112)), r_2(E_2.b(14278112))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                B_2.k(arrayOf(r_2(E_2.b(0)), r_2(E_2.b(0))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                B_2.k(arrayOf(r_2(E_2.c(4283020869L)), r_2(E_2.c(4278682115L))))
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                S4.a_2.A(0.0f, 0.0f)
                gradients
            }
            ThemeType.DARK -> {
                val gradients = ThemeGradients()
                B_2.k(arrayOf(r_2(E_2.c(4285343553L)), r_2(E_2.c(4281472800L))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(Float.POSITIVE_INFINITY, 0.0f)
                H0.f_2.d
                B_2.k(arrayOf(r_2(E_2.c(4279707715L)), r_2(E_2.c(4279910513L))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                B_2.k(arrayOf(r_2(E_2.c(4279923576L)), r_2(E_2.c(4281506207L))))
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                S4.a_2.A(0.0f, 0.0f)
                B_2.k(arrayOf(r_2(E_2.c(4280625194L)), r_2(E_2.c(4280164385L))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                B_2.k(arrayOf(r_2(E_2.b(460552)), r_2(E_2.c(4278650632L))))
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                S4.a_2.A(0.0f, 0.0f)
                B_2.k(arrayOf(r_2(E_2.b(1184788)), r_2(E_2.c(4279374868L))))
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                S4.a_2.A(0.0f, 0.0f)
                B_2.k(arrayOf(r_2(E_2.b(16777215)), r_2(E_2.b(16777215))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                B_2.k(arrayOf(r_2(E_2.b(16777215)), r_2(E_2.b(16777215))))
                S4.a_2.A(0.0f, 0.0f)
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                B_2.k(arrayOf(r_2(E_2.c(4279410765L)), r_2(E_2.c(4278869045L))))
                S4.a_2.A(0.0f, Float.POSITIVE_INFINITY)
                S4.a_2.A(0.0f, 0.0f)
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

    /**
     * DARK is dark, and SYSTEM follows the night bits of uiMode. Any other value, LIGHT included,
     * is light. For example, uiMode 0x21 masked with 0x30 gives 0x20, which is UI_MODE_NIGHT_YES,
     * so it counts as dark.
     */
    fun ThemeChooserType.isDarkTheme() = when (this) {
        ThemeChooserType.DARK -> true
        ThemeChooserType.SYSTEM -> {
            val uiFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uiFlags == Configuration.UI_MODE_NIGHT_YES
        }
        else -> false
    }
}
