package app.remotemessage

import base.list.BaseUiMapper
import localization3.NorriviaLocalizationManager

/**
 * Declares no members beyond BaseUiMapper.
 */
class LegacyUiMapper(
    localizationManager: NorriviaLocalizationManager,
    private val commonUiMapper: CommonUiMapper
) : BaseUiMapper(localizationManager)
