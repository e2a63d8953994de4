/*
 * Holds the display values for one bonus overview row: icon, tint, texts, first/last position
 * flags, and vertical padding in raw pixels.
 */
package bonus.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px

data class BonusOverviewUiState(
    @DrawableRes
    val bonusIcon: Int,
    @ColorInt
    val iconTint: Int,
    val bonusName: CharSequence,
    val bonusAvailableAmountTotal: CharSequence,
    val isFirst: Boolean,
    val isLast: Boolean,
    @Px
    val itemPaddingTop: Int,
    @Px
    val itemPaddingBottom: Int,
)
