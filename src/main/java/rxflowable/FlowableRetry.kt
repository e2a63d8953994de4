/*
 * Resubscribes the source after a failure each time the handler's publisher, which is built from
 * the stream of errors, emits; RxJava's retryWhen does the work.
 */
package rxflowable

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/** source, resubscribed whenever handler's publisher emits after a failure. */
class FlowableRetry<T : Any>(
    private val source: Flowable<T>,
    private val handler: Function<Flowable<Throwable>, out Publisher<*>>,
    private val kind: Int,
) : Flowable<T>() {
    override fun subscribeActual(subscriber: Subscriber<in T>) {
        // A new retry chain is built for each subscriber.
        source.retryWhen(handler).subscribe(subscriber)
    }
}
