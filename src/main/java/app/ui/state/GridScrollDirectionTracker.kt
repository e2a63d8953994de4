/*
 * Works out the grid's last scroll direction by comparing its first visible index and offset with
 * the position stored at the previous read.
 */
package app.ui.state

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/**
 * The direction a grid was last scrolled in: true down, false up, null not scrolled yet.
 */
class GridScrollDirectionTracker(private val gridState: LazyGridState) {
    private var lastIndex = gridState.firstVisibleItemIndex
    private var lastOffset = gridState.firstVisibleItemScrollOffset
    private var lastDirection: Boolean? = null

    val scrollDirection: State<Boolean?> = derivedStateOf {
        val index = gridState.firstVisibleItemIndex
        val offset = gridState.firstVisibleItemScrollOffset
        if (index != lastIndex || offset != lastOffset) {
            // The index decides first. Going from item 3 offset 40 to item 4 offset 0 is down
            // (true), and the same index with a smaller offset is up.
            lastDirection = index > lastIndex || (index == lastIndex && offset > lastOffset)
            lastIndex = index
            lastOffset = offset
        }
        lastDirection
    }
}
