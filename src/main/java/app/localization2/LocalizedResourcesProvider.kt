/*
 * A BaseUiMapper built with the given formatter and mode 0, also holding a ThemeResolver.
 */
package app.localization2

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

class LocalizedResourcesProvider(
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0)
