package app.content.mapping

import app.results.ResultMapping
import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected value on to [collector] as what [mapping] returns for it (FlowOperator's last branch). */
class D_2(
    private val collector: FlowCollector<Any?>,
    private val mapping: ResultMapping,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(mapping(value))
    }
}
