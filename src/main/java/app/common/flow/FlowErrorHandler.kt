package app.common.flow

import kotlinx.coroutines.flow.FlowCollector
import logging.Log2

/**
 * A flow's failure handler (the catch step's action, [arity] 3: collector, failure and
 * continuation). Case 5, the promotions repository's: the failure is logged and the flow ends
 * without a value, so the promotions shown stay as they were.
 */
class FlowErrorHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val case: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        when (case) {
            5 -> Log2.logError(throwable)
            else -> throw throwable
        }
    }
}
