/*
 * UI state of one theme option: drawable icon, label, selection flag.
 */
package app.theme

import androidx.annotation.DrawableRes

data class ThemeChooserItemUiState(
    @DrawableRes val iconRes: Int,
    val label: CharSequence,
    val isSelected: Boolean
)
