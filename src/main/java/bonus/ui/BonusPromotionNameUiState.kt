/*
 * Pairs a label with a drawable icon that defaults to one fixed resource ID.
 */
package bonus.ui

import androidx.annotation.DrawableRes

data class BonusPromotionNameUiState(
    @DrawableRes
    val icon: Int = 2131232299,
    val label: CharSequence
)
