package promotion.card

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Formats the welcome offer card's label texts.
 */
class WelcomeOfferLabelUiMapper(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager) {

    /** The label the welcome offer card shows in place of its bonus list. */
    fun mapLabel(): CharSequence = formatSpannable("promotion.card.welcome_offer.label")
}
