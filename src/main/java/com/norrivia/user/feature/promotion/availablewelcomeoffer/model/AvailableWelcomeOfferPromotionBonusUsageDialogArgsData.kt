package com.norrivia.user.feature.promotion.availablewelcomeoffer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The welcome-offer bonus usage dialog's arguments: the content it shows.
 */
@Parcelize
data class AvailableWelcomeOfferPromotionBonusUsageDialogArgsData(
    val dialogContentUiState: AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState,
) : Parcelable
