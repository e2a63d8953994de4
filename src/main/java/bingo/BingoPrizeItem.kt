package bingo

import androidx.annotation.DrawableRes

/**
 * A bingo legend entry: an icon and its localized label.
 */
internal data class BingoPrizeItem(
    @DrawableRes val iconRes: Int,
    val text: String,
) : BingoItem()
