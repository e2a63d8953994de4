package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of one value ([kind] and [arg] as the shrunk code passes them): kind 2 emits [arg] once, as the shrunk
 * flowOf does (StateHolder kind 2); any other kind completes at once without values. c_2.O reads it as flowOf(null).
 */
class EmptyFlow<T>(@JvmField val kind: Int, @JvmField val arg: Any?) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        if (kind == 2) collector.emit(arg as T)
    }
}
