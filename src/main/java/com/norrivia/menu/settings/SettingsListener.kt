package com.norrivia.menu.settings

/**
 * What the settings list tells its presenter.
 */
interface SettingsListener {
    fun onThemeChanged(isDarkTheme: Boolean)
}
