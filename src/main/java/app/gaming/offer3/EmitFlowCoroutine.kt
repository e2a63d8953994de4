/*
 * Forwards every value of the given flow to this collector, in order.
 */
package app.gaming.offer3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun <T> FlowCollector<T>.emitFlowCoroutine(
    stateFlow: Flow<T>
) {
    emitAll(stateFlow)
}
