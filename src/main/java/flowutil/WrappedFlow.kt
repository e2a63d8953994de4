package flowutil

import io.reactivex.rxjava3.core.ObservableSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.asFlow

/** An Rx source as a flow: its values in order; its error ends the flow with that error. */
class WrappedFlow<T : Any>(private val source: ObservableSource<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) = source.asFlow().collect(collector)
}
