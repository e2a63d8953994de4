package app.ui.button

import androidx.annotation.DrawableRes

/**
 * Button label with optional drawable icons; the trailing icon defaults to link_forward.
 */
data class DsButtonTextUiState(
    val label: String,
    @DrawableRes val leadingIconRes: Int? = null,
    @DrawableRes val trailingIconRes: Int? = norrivia.sportbook.res.R.drawable.link_forward
)
