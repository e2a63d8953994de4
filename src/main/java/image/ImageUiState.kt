package image

import androidx.annotation.DrawableRes

/**
 * An image to show from a drawable resource, such as an app bar icon.
 */
data class ImageUiState(
    @DrawableRes val resId: Int,
)
