/*
 * Pairs the selected language type with the list of supported language types.
 */
package settings.language

import com.norrivia.core.language.LanguageType

data class SettingsLanguageSelectorDataWrapper(
    val selectedLanguageType: LanguageType,
    val supportedLanguageTypes: List<LanguageType>,
)
