package app.style

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.promotion.active.ProviderFunction

/**
 * The composition's localisation manager: composables read it from the composition, and reading
 * it where none is provided fails with ProviderFunction kind 5's error.
 */
object LocalizationDefaults {
    val localizationManager: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(ProviderFunction(5))
}
