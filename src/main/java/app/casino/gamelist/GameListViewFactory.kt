/*
 * Creates the Android view for one AndroidView. Kind 0 builds a GameViewHolder and any other kind
 * a BonusItemViewHolder2, each in a new FrameLayout. The holder is stored in view before its
 * itemView is returned, so later update calls can bind to it.
 */
package app.casino.gamelist

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import bonus.ui.BonusItemViewHolder2
import games.GameViewHolder

class GameListViewFactory(
    private val view: MutableState<RecyclerView.ViewHolder?>,
    private val onClick: (Any?) -> Unit,
    private val kind: Int,
) : (Context) -> View {
    override fun invoke(context: Context): View =
        when (kind) {
            0 -> GameViewHolder(FrameLayout(context), onClick)
            else -> BonusItemViewHolder2(FrameLayout(context), onClick)
        }.also { holder ->
            view.value = holder
        }.itemView
}
