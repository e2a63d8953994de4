/*
 * Defines the action that carries the dialog content of a tapped usage row, which is the same type
 * stored in each usage row's UI state.
 */
package promotion.available

import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState

data class BonusUsageClick(
    val dialogContentUiState: AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState,
) : ActionBase()
