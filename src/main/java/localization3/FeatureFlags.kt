package localization3

import com.norrivia.core.language.LanguageType
import io.reactivex.rxjava3.core.Observable
import localization.LanguageManager

/**
 * The app's language manager: the current language, its Lokalise code and country, the locale
 * strings built from them, and the user's choice of language.
 */
interface FeatureFlags : LanguageManager {
    val languageType: LanguageType
    val lokaliseCode: String
    val lokaliseCountry: String

    /** The current language, then each one the user picks. */
    val languageObserver: Observable<LanguageType>

    /** Reads the stored choice of language again and publishes it. */
    fun start()

    /** Makes the language with this code the current one; an unknown code changes nothing. */
    fun setLanguage(code: String)
}
