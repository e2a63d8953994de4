// Stand-in for Compose foundation's line-of-item lookup of the lazy grid's animated scroll (internal in foundation
// 1.6): the line of the visible item at an index, its row in a vertical grid and its column in a horizontal one.
package app.dispatch5

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

class LineIndexLookup(private val isVertical: Boolean, private val items: List<LazyGridItemInfo>) : (Int) -> Int {
    override fun invoke(index: Int): Int = if (isVertical) items[index].row else items[index].column
}
