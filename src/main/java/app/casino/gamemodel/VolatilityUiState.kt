/*
 * Holds a volatility label and a score out of maxScore, 5 by default, with drawable ids for the
 * filled and empty icons.
 */
package app.casino.gamemodel

import androidx.annotation.DrawableRes
import com.norrivia.casino.R

data class VolatilityUiState(
    val label: String,
    val score: Int,
    val maxScore: Int = 5,
    @DrawableRes
    val iconFilled: Int = R.drawable.ic_volatility_filled,
    @DrawableRes
    val iconEmpty: Int = R.drawable.ic_volatility_empty,
)
