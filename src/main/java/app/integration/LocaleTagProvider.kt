/*
 * Builds a locale tag from the language manager's code, country and script.
 */
package app.integration

import localeapi.LocaleTagSource
import localization3.FeatureFlags

class LocaleTagProvider(private val languageManager: FeatureFlags) : LocaleTagSource {

    /**
     * Null and blank parts are dropped before joining, so "en", "", "Latn" gives "en_Latn".
     */
    override val localeTag: String
        get() = listOfNotNull(
            languageManager.lokaliseCode,
            languageManager.lokaliseCountry,
            languageManager.languageType.scriptCode,
        )
            .filter(String::isNotBlank)
            .joinToString(separator = "_")
}
