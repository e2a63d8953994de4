package app.bonus.card

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Ui mapper that also keeps a resource provider.
 */
class LocalizedResourceHolder(
    localizationManager: TextFormatter,
    @JvmField
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {
    /** This key's text as a plain string, as the history card descriptions read it (GalveTraDescriptionSupplier). */
    fun localize(resId: String): String = formatString(resId)
}
