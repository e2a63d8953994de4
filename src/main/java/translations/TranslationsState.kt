package translations

/**
 * The translations currently loaded, by key.
 */
data class TranslationsState(val bundle: TranslationsBundle)
