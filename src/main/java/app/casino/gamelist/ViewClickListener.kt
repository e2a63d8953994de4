package app.casino.gamelist

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import core.list.BaseViewHolder

// Every kind binds the item to the current view holder in the same way.
class ViewClickListener(
    private val it: Any?,
    private val view: MutableState<RecyclerView.ViewHolder?>,
    kind: Int,
) : (View) -> Unit {
    /**
     * Binding is skipped while the item is null or no holder has been created yet; a holder that
     * is not a BaseViewHolder throws.
     */
    override fun invoke(p1: View) {
        val item =
            it

        item?.let {
            (view.value as BaseViewHolder?)?.bind(
                it,
            )
        }
    }
}
