@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package Fa

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A filters pager's page effect: hands every page the pager settles on to [onPageChanged]. */
class j_2(
    private val pagerState: g0.D_2,
    private val onPageChanged: Function1<Any?, Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
    }
}
