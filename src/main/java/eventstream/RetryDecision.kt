package eventstream

import errors.ErrorType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Waits [delay] seconds and then retries unless the failure is an [ErrorType].
 */
internal class RetryDecision(val delay: Long) :
    suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable, attempt: Long): Boolean {
        // The wait comes before the check, so an ErrorType failure is also delayed by delay
        // seconds before returning false.
        delay(delay.seconds)
        return throwable !is ErrorType
    }
}
