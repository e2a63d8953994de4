package common.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** [upstream] with [handler] run on its failure, as `catch` builds it. */
class CatchingFlow(
    private val upstream: Flow<Any?>,
    private val handler: suspend (FlowCollector<Any?>, Throwable) -> Unit,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.catch { handler(this, it) }.collect(collector)
    }
}
