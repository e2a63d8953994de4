/*
 * Describes one promotion card in the available list as immutable data with no behaviour of its
 * own.
 */
package promotion.available

import bonus.ui.BonusHeadingUiState
import bonus.ui.RestrictionUiState
import promotion.common.FooterUiState
import promotion.common.RewardUiState
import promotion.restriction.SingleLineRestrictionsUiState

/**
 * The header and footer are always present, while the other four sections are nullable and may be
 * absent from a card.
 */
data class AvailablePromotionListUiState(
    val headerUiState: AvailablePromotionHeaderUiState,
    val singleLineRestrictionsUiState: SingleLineRestrictionsUiState?,
    val headingUiState: BonusHeadingUiState?,
    val restrictionUiStates: List<RestrictionUiState>?,
    val rewardUiState: RewardUiState?,
    val footerUiState: FooterUiState,
)
