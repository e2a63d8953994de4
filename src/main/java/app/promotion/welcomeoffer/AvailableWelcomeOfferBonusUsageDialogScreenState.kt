/*
 * Screen state that wraps one bonus-usage dialog content state so it can be passed around as a
 * UiState.
 */
package app.promotion.welcomeoffer

import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState
import app.navigation4.UiState

data class ScreenState(val dialogContentUiState: AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState) : UiState
