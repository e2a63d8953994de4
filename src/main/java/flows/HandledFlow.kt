package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] with its errors handed to [handler], which may emit in their place (the catch step);
 * [flags] is the step's default-argument mask, with no effect.
 */
class HandledFlow(
    private val upstream: Flow<Any?>,
    private val handler: suspend (FlowCollector<Any?>, Throwable) -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.catch { handler(this, it) }.collect(collector)
    }
}
