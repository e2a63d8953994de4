package menuwidget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/** Presents an overflow menu: its root [menu] and the [callback] told of sub-menus opening and menus closing. */
interface OverflowMenuPresenter {
    val menu: MenuBuilder?

    val callback: MenuPresenter.Callback?
}
