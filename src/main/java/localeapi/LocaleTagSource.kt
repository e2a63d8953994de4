package localeapi

/**
 * Gives the app language as a locale tag such as "en_GB", as the translation and analytics
 * requests send it.
 */
interface LocaleTagSource {
    val localeTag: String
}
