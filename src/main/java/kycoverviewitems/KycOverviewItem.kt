package kycoverviewitems

import androidx.annotation.DrawableRes

/** One row of the verification overview: its icon, its text and, for some rows, a title. */
data class KycOverviewItem(
    @DrawableRes val iconRes: Int,
    val description: CharSequence,
    val title: CharSequence?,
)
