/*
 * Runs as a coroutine body that turns reads of the pager state into a flow and hands each
 * collected value to the item callback.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.callbacks

import app.ui.handlers.DeferredFunction0
import compose.ComposeState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

/** Observes [source] and passes each change to [onItem]. */
class CollectStateSuspend(
    val source: PagerState,
    val onItem: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val mapped = DeferredFunction0(13, source)
        val collected = ComposeState.snapshotFlow(mapped)
        // collect suspends this invoke until the flow ends or the calling scope is cancelled.
        collected.collect(RegistrationView(0, onItem))
    }
}
