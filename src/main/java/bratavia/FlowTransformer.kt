package bratavia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the list's scroll-in-progress flag (see [collectListStateJob]). When a scroll stops at
 * the end of the list, [hintState] is set and the list is brought back near its end in [scope]
 * ([scrollToNearEndJob]). [kind] is the collector kind the caller picks (3: this scroll-stop
 * collector).
 */
internal class FlowTransformer(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val hintState: MutableState<Boolean>,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value && !listState.canScrollForward) {
            hintState.value = true
            scope.launch { scrollToNearEndJob(listState) }
        }
    }
}
