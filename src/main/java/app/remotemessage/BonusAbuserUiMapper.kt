package app.remotemessage

import app.theme3.ThemeResourcesProvider
import base.list.BaseUiMapper
import localization3.NorriviaLocalizationManager

/**
 * Declares no members of its own. All behaviour comes from BaseUiMapper.
 */
class BonusAbuserUiMapper(
    localizationManager: NorriviaLocalizationManager,
    private val resProvider: ThemeResourcesProvider
) : BaseUiMapper(localizationManager)
