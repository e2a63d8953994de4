package actionbar

import android.view.Window
import android.widget.PopupWindow

/**
 * A toolbar-backed action bar as its menu callback (MultiActionHolder) reaches it: the decor
 * toolbar's menu view, whose presenter holds the overflow popup, and the window callback that
 * hears of panel (108: the action bar) menus opening and closing.
 */
class ToolbarActionBarCompat(
    @JvmField val decorToolbar: DecorToolbar,
    @JvmField val windowCallback: Window.Callback,
)

class DecorToolbar(@JvmField val toolbar: MenuToolbar)

class MenuToolbar {
    @JvmField
    var menuView: ToolbarMenuView? = null
}

/** The toolbar's menu view; [t] is its overflow presenter, null until a menu is shown. */
class ToolbarMenuView {
    @JvmField
    var t: OverflowMenuPresenter? = null
}

class OverflowMenuPresenter {
    @JvmField
    var overflowPopup: OverflowPopup? = null

    /** Dismisses the overflow popup; false when none is open. */
    fun hideOverflowMenu(): Boolean {
        val popup = overflowPopup ?: return false
        popup.popupWindow.dismiss()
        overflowPopup = null
        return true
    }
}

class OverflowPopup(@JvmField val popupWindow: PopupWindow) {
    fun isShowing(): Boolean = popupWindow.isShowing
}
