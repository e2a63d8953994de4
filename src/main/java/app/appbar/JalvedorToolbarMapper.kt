package app.appbar

import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Only localizationManager goes to the base mapper; the other two stay public properties.
 */
class JalvedorToolbarMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
    val userToolbarMapper: ProfileUiMapper
) : BaseUiMapper(localizationManager, 1)
