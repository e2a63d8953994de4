/*
 * Display data for one KYC explanation item: optional title, text and an icon.
 */
package registration.kyc

import androidx.annotation.DrawableRes

data class RegKycExplanationItemUiState(
    val title: CharSequence?,
    val description: CharSequence,
    @DrawableRes val iconResId: Int,
)
