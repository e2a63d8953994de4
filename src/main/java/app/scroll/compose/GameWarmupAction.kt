/*
 * Scrolls a lazy grid when prefetching is enabled and does nothing otherwise.
 */
package app.scroll.compose

import kotlinx.coroutines.CoroutineScope
import gridscroll.BrowserConfig
import gridscroll.GameDetailsResult
import gridstate.LazyGridState

class GameWarmupAction(
    private val prefetchEnabled: Boolean,
    private val cache: LazyGridState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!prefetchEnabled) return

        val defaults = LazyGridState.defaults
        // The offset is the first visible item index times 100; for example, index 3 gives 300.
        val offset = cache.scrollPosition.index * 100
        val layoutInfo = cache.layoutInfo
        val offsetFraction = GameDetailsResult.offsetFraction
        val scrollableState = cache.scrollableState
        // The scroll runs through the grid's own scrollableState and suspends until that scroll
        // call returns.
        scrollableState.scroll(BrowserConfig(0, layoutInfo, scrollableState, 0, offset, null))
    }
}
