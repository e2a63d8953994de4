package app.ui.effects

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

/** A grid that stops paginating holds a fresh list: it goes back to its first item. */
class GridScrollResetEffect(
    private val shouldPaginate: Boolean,
    private val gridState: LazyGridState,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (!shouldPaginate) gridState.scrollToItem(0)
    }
}
