@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package Fa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A filters pager's tab click: hands the tab's index to [onTabSelected] and scrolls [pagerState] to that page. */
class g_2(
    private val scope: CoroutineScope,
    private val onTabSelected: Function1<Any?, Unit>,
    private val pagerState: g0.D_2,
) : (Any?, Any?) -> Any? {

    override fun invoke(index: Any?, tab: Any?): Any? {
        val page = index as Int
        onTabSelected(page)
        scope.launch { pagerState.animateScrollToPage(page) }
        return Unit
    }
}
