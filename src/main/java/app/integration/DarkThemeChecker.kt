/*
 * Reads the ThemeController's current themeTypeState value to tell whether the theme is dark and
 * to give its display name.
 */
package app.integration

import app.theme3.ThemeController
import com.norrivia.core.theme.ThemeType
import hostapi.ThemeSource
import moduleapi.ThemeHolder
import app.config.RemoteConfigManager
import themeapi.ThemeQuery
import uiapi.ThemeFlag
import app.theme.ThemeProvider

class DarkThemeChecker(private val themeManager: ThemeController) : ThemeSource, ThemeProvider,
    RemoteConfigManager, ThemeHolder, ThemeQuery, ThemeFlag {
    override fun isDarkTheme(): Boolean {
        // Read at each call, so it follows theme changes; any type but DARK gives false.
        return themeManager.themeTypeState.value == ThemeType.DARK
    }

    /** The current theme type's name with only its first letter upper case. */
    override fun getFormattedThemeName(): String =
        themeManager.themeTypeState.value.name.lowercase().replaceFirstChar { it.uppercase() }
}
