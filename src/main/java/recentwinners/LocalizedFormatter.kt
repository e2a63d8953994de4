package recentwinners

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * The home screen's recent-winners mapper, built by Koin from the text formatter (kind 1).
 */
class LocalizedFormatter(localizationManager: TextFormatter, kind: Int) : BaseUiMapper(localizationManager, kind)
