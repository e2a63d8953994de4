package quavera

import localization3.TextFormatter

/** The live-casino screen's labels, localized by key. */
class QuaveRaLabelsMapper(private val localizationManager: TextFormatter) {
    fun getString(key: String): String = localizationManager.getString(key)
}
