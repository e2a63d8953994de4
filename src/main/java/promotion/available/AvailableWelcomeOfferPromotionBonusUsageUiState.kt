/*
 * Describes one usage row of a welcome-offer bonus, with its texts, its icon and the dialog
 * content shown for it.
 */
package promotion.available

import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState

/**
 * usageIconResId has a fixed default, so callers pass it only to use a different icon.
 */
data class AvailableWelcomeOfferPromotionBonusUsageUiState(
    // Drawable resource id of the usage icon
    val usageIconResId: Int = 2131231446,
    val usageName: CharSequence,
    val usageAward: CharSequence,
    val isFirst: Boolean,
    val dialogContentUiState: AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState,
)
