/*
 * Passes its TextFormatter to BaseUiMapper and exposes the ThemeResolver publicly; it declares no
 * methods of its own.
 */
package app.promotion.active

import base.list.BaseUiMapper
import app.theme3.ThemeResolver
import localization3.TextFormatter

class ActivePromotionFooterMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver
) : BaseUiMapper(
    localizationManager
)
