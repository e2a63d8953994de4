/*
 * Emits the given throwable to a collector as a failed Result value.
 */
package app.consent

import kotlinx.coroutines.flow.FlowCollector

internal object FailureEmitter {

    suspend fun emit(origin: FlowCollector<Result<Any?>>, throwable: Throwable) {
        origin.emit(Result.failure(throwable))
    }
}
