package os

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow catch of [app.content.mapping.A_2] (kind 0) typed by what its collector takes: [upstream]'s values pass on,
 * and its failure goes to [action] with the downstream collector.
 */
@Suppress("UNCHECKED_CAST")
class A_2<T>(upstream: Flow<*>, action: suspend (FlowCollector<T>, Throwable) -> Unit, kind: Int) :
    Flow<T> by (app.content.mapping.A_2(upstream as Flow<Any?>, { action(this as FlowCollector<T>, it) }, kind) as Flow<T>)
