package app.consent

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class ErrorCatchingSuspendLambda<T> : suspend (FlowCollector<Result<T>>, Throwable) -> Unit {

    // Turns an upstream error into a failed result emitted downstream.
    override suspend fun invoke(collector: FlowCollector<Result<T>>, error: Throwable) {
        // The error becomes a value, and nothing is rethrown from here.
        collector.emit(Result.failure(error))
    }
}

/**
 * The form the phone verification's resend builds ([kind] 3, with the unused continuation of its suspend lambda): a
 * failure becomes a failed result of any value.
 */
@Suppress("UNUSED_PARAMETER")
fun ErrorCatchingSuspendLambda(kind: Int, continuation: Continuation<*>?): ErrorCatchingSuspendLambda<Any?> =
    ErrorCatchingSuspendLambda()
