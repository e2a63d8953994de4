package app.consent

import kotlinx.coroutines.flow.FlowCollector

class ErrorCatchingSuspendLambda<T> : suspend (FlowCollector<Result<T>>, Throwable) -> Unit {

    // Turns an upstream error into a failed result emitted downstream.
    override suspend fun invoke(collector: FlowCollector<Result<T>>, error: Throwable) {
        // The error becomes a value, and nothing is rethrown from here.
        collector.emit(Result.failure(error))
    }
}
