/*
 * Serves as a retryWhen handler that resubscribes a failed Flowable after a fixed delay, with no
 * retry limit.
 */
package sse

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/** Retries a failed stream after delaySeconds. */
class RetryDelayFunction(private val delaySeconds: Long, private val kind: Int) :
    Function<Flowable<Throwable>, Publisher<*>> {
    /**
     * Each error maps to one timer tick delaySeconds later, and that tick triggers the
     * resubscribe.
     */
    override fun apply(errors: Flowable<Throwable>): Publisher<*> =
        errors.flatMap { Flowable.timer(delaySeconds, TimeUnit.SECONDS) }
}
