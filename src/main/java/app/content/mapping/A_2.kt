package app.content.mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] whose failure goes to [action] with the downstream collector, as kotlinx `catch`
 * hands it (kind 0, the one kind callers build).
 */
class A_2(
    upstream: Flow<Any?>,
    action: suspend FlowCollector<Any?>.(Throwable) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> by upstream.catch(action)
