package promotionmodels

import androidx.annotation.DrawableRes

/**
 * Output of the promotion bonus icon mapper: the drawable of the bonus type's icon.
 */
data class BonusTypeResult(
    @DrawableRes val icon: Int,
)
