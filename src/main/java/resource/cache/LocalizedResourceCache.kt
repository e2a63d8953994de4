package resource.cache

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Static content mapper of the PIX waiting screen: localized texts, plus theme colours, sizes and
 * fonts through [resourceProvider].
 */
class LocalizedResourceCache(
    localizationManager: TextFormatter,
    val resourceProvider: ThemeResolver,
) : BaseUiMapper(localizationManager) {

    fun resolve(key: String): CharSequence = formatSpannable(key)
}
