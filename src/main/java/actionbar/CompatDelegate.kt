package actionbar

import android.view.Menu
import android.view.Window

/** The activity window an app bar's menus report to. */
open class CompatDelegate(val window: Window) {

    /** Closing an action menu tells the window callback that the app bar panel closed. */
    fun closeActionMenu(menu: Menu) {
        window.callback?.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu)
    }

    companion object {
        const val FEATURE_SUPPORT_ACTION_BAR = 108
    }
}
