package app.progress

import app.context.ContextGsonHolder

/**
 * Each list is parsed from assets only on first access and then kept for later reads.
 */
class AssetListRepository(val jsonReader: ContextGsonHolder) {
    val nationalities: Lazy<Any?> = lazy(AssetListLoader(this, 0))
    val countries: Lazy<Any?> = lazy(AssetListLoader(this, 1))

    init {
        // The city list loader is created but its result is never kept.
        lazy(AssetListLoader(this, 2))
    }

    val countryPhoneCodes: Lazy<Any?> = lazy(AssetListLoader(this, 3))
    val countiesCities: Lazy<Any?> = lazy(AssetListLoader(this, 4))
}
