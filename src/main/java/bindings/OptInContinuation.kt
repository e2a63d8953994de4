package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The binding of the bingo lobby's info row (layout view_bingo_lobby_info, a merge layout): its root is
 * the view the row was inflated into.
 */
class OptInContinuation private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Binds the row inflated into [view]. */
        @JvmStatic
        fun bind(view: View): OptInContinuation = OptInContinuation(view)
    }
}
