package Fb

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The contract screen's effect when its content key changes (the suspend lambda LaunchedEffect runs,
 * taking its scope and continuation): the list scrolls back to its first item.
 */
class f_2(
    private val contentKey: State<*>,
    private val listState: LazyListState,
    private val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val scroll: suspend () -> Unit = { listState.scrollToItem(0) }
        return scroll.startCoroutineUninterceptedOrReturn(continuation)
    }
}
