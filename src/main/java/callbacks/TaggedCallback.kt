package callbacks

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.dispatch7.Q
import app.dispatch7.t1

/**
 * The item click listener a toolbar sets on its menu view, holding the toolbar as [target]: the
 * toolbar's menu providers get the item first, its own item click listener only when they don't
 * take it (dispatch7's TaggedDispatcher kind 12 reads the toolbar back from it).
 */
class TaggedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ActionMenuView.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val toolbar = target as Toolbar
        return toolbar.Q.onMenuItemSelected(item!!) || toolbar.t1?.onMenuItemClick(item) == true
    }
}
