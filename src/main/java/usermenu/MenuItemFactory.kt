/*
 * Builds one user-menu item each time it is invoked, chosen by kind: 0 gives the account header, 1
 * the limits tile, and any other kind the settings tile.
 */
package usermenu

import com.norrivia.user.navigation.UserMenuScreenType
import com.norrivia.user.navigation.UserScreenType
import headerui.AccountHeader
import usermenuui.MenuTile
import usermenuui.UserMenuInput

/** Deferred items of the user menu: kind 0 the account header, 1 and 2 the optional tiles. */
class MenuItemFactory(
    private val mapper: UserMenuMapper,
    private val input: UserMenuInput,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The balance goes in as text, or null when the account has none.
        0 -> AccountHeader(input.account.fullName, input.account.balance?.toString())
        1 -> MenuTile(2131231448, mapper.localized("navigation_label_limits"), null, UserScreenType.RESPONSIBLE_GAMBLING_MENU)
        else -> MenuTile(2131231448, mapper.localized("navigation_label_settings"), null, UserMenuScreenType.SETTINGS)
    }
}
