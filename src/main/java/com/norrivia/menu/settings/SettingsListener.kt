package com.norrivia.menu.settings

/**
 * What the settings list tells its presenter.
 */
interface SettingsListener {
    fun onThemeChanged(isDarkTheme: Boolean)

    /** The biometric sign-in switch was turned on or off. */
    fun onBiometricChanged(isEnabled: Boolean)
}
