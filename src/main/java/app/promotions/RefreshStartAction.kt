package app.promotions

import kotlinx.coroutines.flow.FlowCollector

/**
 * A reload trigger's start step ([arity] 2: collector and continuation): one Unit first, so the
 * promotions load once before any refresh request or status update arrives.
 */
class RefreshStartAction(@Suppress("UNUSED_PARAMETER") arity: Int) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(Unit)
}

/** The status updates' start step: the same single Unit as the refresh requests'. */
typealias StatusStartAction = RefreshStartAction
