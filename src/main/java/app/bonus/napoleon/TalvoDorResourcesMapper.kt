/*
 * Pairs the base text formatting with a theme resolver for promo reward resources.
 */
package app.bonus.napoleon

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

class TalvoDorResourcesMapper(
        localizationManager: TextFormatter,
        val resProvider: ThemeResolver
) : BaseUiMapper(localizationManager)
