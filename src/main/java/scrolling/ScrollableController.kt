package scrolling

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation

/** Runs scroll work with a priority; returns COROUTINE_SUSPENDED while it is still running. */
interface ScrollableController {
    fun scroll(priority: MutatePriority, block: ScrollBlock, continuation: Continuation<Any?>): Any?
}
