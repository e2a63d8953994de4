package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf

internal class LazyGridScrollState(
    private val lazyGridState: LazyGridState
) {

    /**
     * Read once at construction, so later layout changes are not reflected here.
     */
    internal val orientation = lazyGridState.layoutInfo.orientation
    /**
     * Both start from the grid's values at construction; the snapshot reads the grid directly.
     */
    private val firstVisibleItemIndex = mutableIntStateOf(lazyGridState.firstVisibleItemIndex)
    private val firstVisibleItemScrollOffset = mutableIntStateOf(lazyGridState.firstVisibleItemScrollOffset)

    /**
     * Recomputed only when the grid's first visible index or offset changes, and it always holds a non-null ScrollState.
     */
    internal val scrollStateSnapshot: State<ScrollState?> = derivedStateOf {
        ScrollState(
            firstVisibleItemIndex = lazyGridState.firstVisibleItemIndex,
            firstVisibleItemScrollOffset = lazyGridState.firstVisibleItemScrollOffset
        )
    }

}
