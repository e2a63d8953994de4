/*
 * Creates the view holders for a bingo game list. Each item is built as a BonusItemViewHolder2,
 * and its clicks go to the listener's onBingoGameClicked.
 */
package app.bingo

import android.view.ViewGroup
import bingo.list.BingoListListener
import bonus.ui.BonusItemViewHolder2
import com.norrivia.casino.feature.bingo.list.adapter.BingoListAdapter.ViewType
import core.list.BaseListAdapter
import core.list.BaseViewHolder

class BingoListAdapter(
    private val listener: BingoListListener,
) : BaseListAdapter(arrayOf<core.list.ViewType>(*ViewType.values())) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: core.list.ViewType): BaseViewHolder =
        when (viewType as ViewType) {
            ViewType.BINGO_GAME -> BonusItemViewHolder2(
                parent = parent,
                itemClickListener = listener::onBingoGameClicked
            )
        }
}
