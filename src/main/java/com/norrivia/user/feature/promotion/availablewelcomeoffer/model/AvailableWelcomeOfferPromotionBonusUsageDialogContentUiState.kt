package com.norrivia.user.feature.promotion.availablewelcomeoffer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the welcome-offer bonus usage dialog shows: the bonus name, the usage title, the usage
 * details, the wagering description and the button label.
 */
@Parcelize
data class AvailableWelcomeOfferPromotionBonusUsageDialogContentUiState(
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val description: CharSequence,
    val wageringDescription: CharSequence,
    val buttonLabel: CharSequence,
) : Parcelable
