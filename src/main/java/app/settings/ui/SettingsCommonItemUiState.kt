/*
 * Holds display state for one settings row: an optional icon, free-form data, and flags for
 * selection and top or bottom position.
 */
package app.settings.ui

import androidx.annotation.DrawableRes

data class SettingsCommonItemUiState(
    @DrawableRes val iconRes: Int? = null,
    val text: CharSequence,
    val subText: CharSequence? = null,
    val data: Any?,
    val isSelected: Boolean = false,
    val isTop: Boolean = false,
    val isBottom: Boolean = false
)
