package app.callbacks

import coroutines.CoroutineScope
import pager.PagerState

/** Reports the chosen [page] and then scrolls [pagerState] to it. */
class SelectPageSuspend(
    val onSelect: (Int) -> Unit,
    val page: Int,
    val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The selection is reported before the scroll starts, not after it ends.
        onSelect(page)
        pagerState.scrollToPage(page)
    }
}
