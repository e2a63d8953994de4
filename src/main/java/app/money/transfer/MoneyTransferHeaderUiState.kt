/*
 * Immutable header values for one money transfer row, as built by MoneyTransferHeaderMapper; badge
 * is null when none shows.
 */
package app.money.transfer

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class MoneyTransferHeaderUiState(
    @DrawableRes val iconDrawableRes: Int,
    @ColorInt val iconBackgroundTintColor: Int,
    val text: CharSequence,
    val isInstant: Boolean,
    val isHighlighted: Boolean,
    val isExpanded: Boolean,
    val badge: CharSequence?,
)
