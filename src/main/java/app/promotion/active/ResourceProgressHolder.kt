/*
 * Holds a theme resolver and a mutable position alongside BaseUiMapper's text formatting.
 */
package app.promotion.active

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

class ResourceProgressHolder(localizationManager: TextFormatter, @JvmField val resProvider: ThemeResolver) : BaseUiMapper(localizationManager) {
	var position: Int = 0
}
