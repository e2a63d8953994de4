/*
 * Creates the view for a bingo game slot. A RecyclerView with a vertical LinearLayoutManager is
 * passed to a new BonusItemViewHolder2, whose click callback is GameListCallbacks with kind 0,
 * which attaches the section header to each click. The holder is saved in view, and its itemView,
 * not the RecyclerView, is returned.
 */
package app.casino.gamelist

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bonus.ui.BonusItemViewHolder2
import section.SectionHeaderUiState

class RecyclerViewFactory(
    private val view: MutableState<RecyclerView.ViewHolder?>,
    private val onItemClick: (Any?) -> Unit,
    private val analytics: SectionHeaderUiState,
) : (Context) -> View {
    override fun invoke(context: Context): View =
        RecyclerView(
            context,
            null,
        ).run {
            layoutManager =
                LinearLayoutManager(
                    context,
                )

            BonusItemViewHolder2(this, GameListCallbacks(onItemClick, 0, analytics)).also { holder ->
                view.value = holder
            }.itemView
        }
}
