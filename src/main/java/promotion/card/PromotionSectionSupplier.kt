package promotion.card

import bonus.ui.BonusHeadingUiState
import promotion.available.AvailableWelcomeOfferPromotionLabelUiState

/**
 * A card section that needs only its mapper: [kind] 0 the available promotion card's rules heading
 * (the same text as the active card's), anything else the welcome offer card's label.
 */
internal class PromotionSectionSupplier(
    private val kind: Int,
    private val mapper: Any,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> BonusHeadingUiState((mapper as AvailablePromotionMapper).formatSpannable("promotion.card.header_rules"))
        else -> AvailableWelcomeOfferPromotionLabelUiState(
            (mapper as WelcomeOfferUiMapper).welcomeOfferLabelMapper.mapLabel(),
        )
    }
}
