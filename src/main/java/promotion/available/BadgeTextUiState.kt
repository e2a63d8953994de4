package promotion.available

import androidx.annotation.DrawableRes

/**
 * One badge of a static promotion card, shown as its image.
 */
data class BadgeTextUiState(
    @DrawableRes val drawableRes: Int,
)
