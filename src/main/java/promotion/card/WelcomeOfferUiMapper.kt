/*
 * Holds a localization manager and four section mappers (header, label, details and footer) as
 * public properties, adding no behaviour of its own.
 */
package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter

class WelcomeOfferUiMapper(
    localizationManager: TextFormatter,
    val welcomeOfferHeaderMapper: WelcomeOfferHeaderUiMapper,
    val welcomeOfferLabelMapper: WelcomeOfferLabelUiMapper,
    val welcomeOfferDetailsMapper: WelcomeOfferDetailsUiMapper,
    val welcomeOfferFooterMapper: WelcomeOfferFooterUiMapper,
) : BaseUiMapper(localizationManager)
