package app.bottomnavigation

import androidx.annotation.DrawableRes

/**
 * One bottom-bar tab as shown: its localized label and icon.
 */
data class BottomNavItem(
    val label: CharSequence,
    @DrawableRes val icon: Int,
)
