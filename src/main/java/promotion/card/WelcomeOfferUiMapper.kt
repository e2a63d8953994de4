package promotion.card

import base.list.BaseUiMapper
import localization3.LocalizationManager

/**
 * Holds header, label, details and footer sub-mappers; localization goes to BaseUiMapper.
 */
class WelcomeOfferUiMapper(
    localizationManager: LocalizationManager,
    private val welcomeOfferHeaderMapper: WelcomeOfferHeaderUiMapper,
    private val welcomeOfferLabelMapper: WelcomeOfferLabelUiMapper,
    private val welcomeOfferDetailsMapper: WelcomeOfferDetailsUiMapper,
    private val welcomeOfferFooterMapper: WelcomeOfferFooterUiMapper,
) : BaseUiMapper(localizationManager)
