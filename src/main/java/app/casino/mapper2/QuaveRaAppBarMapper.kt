package app.casino.mapper2

import base.list.BaseUiMapper
import localization3.TextFormatter
import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver

/**
 * Holds the theme and profile collaborators and passes the formatter and 1 to the base mapper.
 */
class QuaveRaAppBarMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
    val userToolbarMapper: ProfileUiMapper
) : BaseUiMapper(localizationManager, 1) {
}
