/*
 * Localized base mapper with a theme resolver and a public mutable index that starts at zero.
 */
package promotion.card

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

internal class AvailablePromotionSingleLineRestrictionsMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager) {

    var index = 0
}
