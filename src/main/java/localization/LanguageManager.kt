package localization

/**
 * The app's current language as the config and content requests need it.
 */
interface LanguageManager {

    /** The current locale as language and country joined by [separator], e.g. "pt-BR" for "-". */
    fun getFullLocale(separator: String): String

    /** The locale the help wiki pages are published under. */
    fun getWikiLocale(): String
}
