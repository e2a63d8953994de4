package app.settings.items

import com.norrivia.core.language.LanguageType

/**
 * What the settings detail rows (SettingsDetailFactory) are built from: the user's settings state and the
 * chosen language.
 */
class SettingsInput(
    @JvmField val state: SettingsState,
    @JvmField val language: LanguageType,
)

/** The user's settings as the detail rows read them. */
class SettingsState(@JvmField val biometrics: BiometricsSetting)

/** Whether login with biometrics is switched on. */
class BiometricsSetting(@JvmField val enabled: Boolean)
