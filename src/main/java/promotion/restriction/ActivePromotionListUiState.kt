/*
 * Gathers the section UI states for one entry in the active promotions list; the header and footer
 * are always present, and every other section is nullable.
 */
package promotion.restriction

import bonus.ui.BonusHeadingUiState
import bonus.ui.ProgressUiState
import promotion.common.FooterUiState
import promotion.common.RewardUiState

data class ActivePromotionListUiState(val headerUiState: ActivePromotionHeaderUiState,
                                      val progressUiState: ProgressUiState?,
                                      val multiConditionProgressUiState: ActivePromotionMultiConditionProgressUiState?,
                                      val singleLineRestrictionsUiState: SingleLineRestrictionsUiState?,
                                      val headingUiState: BonusHeadingUiState?,
                                      val restrictionUiStates: List<*>?,
                                      val rewardUiState: RewardUiState?,
                                      val footerUiState: FooterUiState)
