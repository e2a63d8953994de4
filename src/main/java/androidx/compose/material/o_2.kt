package androidx.compose.material

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation

/** A scrollable state: [a] runs a scroll block with the given priority, suspending until it ends. */
interface o_2 {
    fun a(priority: MutatePriority, block: Any, continuation: Continuation<Any?>): Any?
}
