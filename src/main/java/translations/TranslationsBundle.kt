package translations

/**
 * One language's strings: key to template text.
 */
data class TranslationsBundle(val strings: Map<String, Any?>)
