package usermenuui

import com.norrivia.core.navigation.ScreenType

/** One tile of the user menu: icon, title, optional badge and the screen it opens. */
data class MenuTile(
    val iconRes: Int,
    val title: CharSequence?,
    val badge: String?,
    val screenType: ScreenType,
    val argsData: Any? = null,
)
