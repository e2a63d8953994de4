package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats the welcome offer's bonus list; each bonus usage row goes through bonusUsagesMapper.
 */
class WelcomeOfferDetailsUiMapper internal constructor(
    localizationManager: TextFormatter,
    internal val bonusUsagesMapper: BonusUsagesMapper,
) : BaseUiMapper(localizationManager)
