/*
 * Serves as a coroutine body that reports page to onSelect and then jumps the pager to it without
 * animation.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.callbacks

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/** Reports the chosen [page] and then scrolls [pagerState] to it. */
class SelectPageSuspend(
    val onSelect: (Int) -> Unit,
    val page: Int,
    val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        onSelect(page)
        // scrollToPage suspends until the jump completes; onSelect has already run by then.
        pagerState.scrollToPage(page)
    }
}
