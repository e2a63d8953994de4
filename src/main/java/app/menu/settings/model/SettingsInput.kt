package app.menu.settings.model

import app.menu4.MenuUser
import app.settings.SettingsConfig
import com.norrivia.core.language.LanguageType
import com.norrivia.core.theme.ThemeChooserType

/**
 * What the settings screen is built from: the menu user, the chosen theme and language, and the
 * settings config.
 */
data class SettingsInput(
    val user: MenuUser,
    val theme: ThemeChooserType?,
    val language: LanguageType,
    val config: SettingsConfig,
)
