package app.remotemessage

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Declares no members beyond BaseUiMapper.
 */
class LegacyUiMapper(
    localizationManager: TextFormatter,
    private val commonUiMapper: CommonUiMapper
) : BaseUiMapper(localizationManager)
