/*
 * Holds the theme resolver and profile toolbar mapper for building the home app bar.
 */
package app.home

import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

class HomeAppBarMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
    val userToolbarMapper: ProfileUiMapper,
) : BaseUiMapper(localizationManager, 1)
