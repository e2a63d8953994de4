package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that completes at once without values ([kind] and [arg] as the shrunk code passes them). */
class EmptyFlow<T>(@JvmField val kind: Int, @JvmField val arg: Any?) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = Unit
}
