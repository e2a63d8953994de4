/*
 * Runnable that, when run, either calls show() on a BingoInfoView or makes it INVISIBLE, chosen by
 * the visible flag.
 */
package app.ui.bindings

import android.view.View
import com.norrivia.casino.view.BingoInfoView
import util.show

/**
 * Calls [show] on [view] when [visible] is 0 and makes it invisible otherwise.
 */
class ViewVisibilityTask(val view: BingoInfoView, val visible: Int) : Runnable {

    override fun run() {
        when (visible) {
            0 -> bindInfoViewVisibilityTaskVisibleExtension()
            else -> bindInfoViewVisibilityTaskInvisibleExtension()
        }
    }

    private fun bindInfoViewVisibilityTaskVisibleExtension() {
        view.show()
    }

    private fun bindInfoViewVisibilityTaskInvisibleExtension() {
        // INVISIBLE hides the view but keeps its layout space.
        view.visibility = View.INVISIBLE
    }

}
