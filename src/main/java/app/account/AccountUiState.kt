package app.account

import androidx.annotation.DrawableRes

/**
 * One of the account screen's content tiles: an icon, a title and an optional count label.
 */
data class AccountUiState(
    @DrawableRes val iconRes: Int,
    val title: CharSequence,
    val count: CharSequence?,
)
