/*
 * Watches whether the list is being scrolled and passes each change to a FlowTransformer,
 * suspending until the calling coroutine is cancelled.
 */
package bratavia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectListStateJob(
    listState: LazyListState,
    hintConfig: CoroutineScope,
    hintState: MutableState<Boolean>
) {
    // distinctUntilChanged passes on only the start and stop transitions.
    val flow = snapshotFlow(listState::isScrollInProgress).distinctUntilChanged()
    val collector = FlowTransformer(listState, hintConfig, hintState, 3)
    flow.collect(collector)
}
