package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/**
 * A toolbar menu's callback under the names its implementers use: [onMenuClosed] when the menu
 * changes mode (it closes or opens), [onMenuItemClick] for a picked item. It is the menu builder's
 * own callback, so it can be set on a menu as one.
 */
interface MenuCallback : MenuBuilder.Callback {

    fun onMenuClosed(menu: MenuPresenterHolder?)

    fun onMenuItemClick(menu: MenuPresenterHolder?, item: MenuItem?): Boolean

    override fun onMenuModeChange(menu: MenuBuilder) = onMenuClosed(menu)

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = onMenuItemClick(menu, item)

    companion object {
        /** [callback] as a MenuCallback: itself when it is one, else one that hands both calls to it. */
        @JvmStatic
        fun of(callback: MenuBuilder.Callback?): MenuCallback? = when (callback) {
            null -> null
            is MenuCallback -> callback
            else -> object : MenuCallback {
                override fun onMenuClosed(menu: MenuPresenterHolder?) {
                    callback.onMenuModeChange(menu!!)
                }

                override fun onMenuItemClick(menu: MenuPresenterHolder?, item: MenuItem?): Boolean =
                    callback.onMenuItemSelected(menu!!, item!!)
            }
        }
    }
}
