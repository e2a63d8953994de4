package app.ui.callbacks

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Whether a grid is scrolled to its end: the last laid-out item is the grid's last item. Kind 1 (the
 * paginated lobby grid) already counts the last row of three as the end.
 */
class GridStateCondition(
    private val gridState: LazyGridState,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val layoutInfo = gridState.layoutInfo
        val total = layoutInfo.totalItemsCount
        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return false
        val margin = if (kind == 1) 3 else 1
        return total > 0 && lastVisible >= total - margin
    }
}
