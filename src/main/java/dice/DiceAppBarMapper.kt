package dice

import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Only the constructor is declared; localizationManager goes to BaseUiMapper and is not kept as a
 * property.
 */
class DiceAppBarMapper(
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
    private val userToolbarMapper: ProfileUiMapper,
) : BaseUiMapper(localizationManager)
