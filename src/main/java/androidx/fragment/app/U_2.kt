package androidx.fragment.app

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The menu provider a fragment manager puts on its host's menu: each menu call goes to the
 * options menus of the fragments of [a].
 */
class U_2(@JvmField val a: FragmentManager) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        a.dispatchCreateOptionsMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {
        a.dispatchPrepareOptionsMenu(menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = a.dispatchOptionsItemSelected(menuItem)

    override fun onMenuClosed(menu: Menu) {
        a.dispatchOptionsMenuClosed(menu)
    }
}
