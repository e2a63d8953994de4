package localization3

import com.norrivia.core.language.LanguageType

/**
 * The app's language: the Lokalise language code and country the activities set as default locale;
 * with the localization API's base URL and the app type whose strings it serves.
 */
class LocalizationConfig(
    var languageType: LanguageType,
    val baseUrl: String = "",
    val appType: String = "",
) {
    val lokaliseCode: String get() = languageType.code

    /** The region part of the extended code ("en-gb" gives "gb"), or "" when it has none. */
    val lokaliseCountry: String get() = languageType.extendedCode.substringAfter('-', "")
}
