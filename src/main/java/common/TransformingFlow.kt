package common

import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * [upstream] turned into results (kind 22, the only kind built): each value as a Success, and an error as one
 * Failure that ends the flow.
 */
class TransformingFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream
            .map<Any?, Any?> { BingoProvider<Any?>(Success(it)) }
            .catch { emit(BingoProvider<Any?>(Failure(it))) }
            .collect(collector)
}
