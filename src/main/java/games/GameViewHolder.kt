package games

import android.widget.FrameLayout
import android.widget.TextView
import core.list.BaseViewHolder
import game.GameItem

/**
 * A game of a view-based games row (GameListViewFactory kind 0) on the frame it is built on: the bound game's name,
 * and a tap hands the bound game to [onClick].
 */
class GameViewHolder(parent: FrameLayout, private val onClick: (Any?) -> Unit) : BaseViewHolder(parent) {
    private val name = TextView(parent.context).also(parent::addView)

    override fun bind(data: Any?) {
        name.text = (data as? GameItem)?.name
        itemView.setOnClickListener { onClick(data) }
    }
}
