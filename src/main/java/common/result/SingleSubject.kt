/*
 * Serves as a Single that callers subscribe to and as the SingleObserver that feeds it. A result
 * either goes to every active subscription, which is then disposed, or is stored until
 * subscribeActual hands it to the next subscriber and clears it. All three entry points are
 * synchronized on the subject, so storing and taking a result cannot interleave.
 */
package common.result

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

// Keeps the last result or error until a subscriber takes it; subscribers are disposed after delivery
class SingleSubject : Single<Any>(), SingleObserver<Any> {
    /**
     * At most one of value and error is held, and each new outcome clears the other.
     */
    private var value: Any? = null
    private var error: Throwable? = null
    internal val observers: AtomicReference<List<SingleSubscription>> = AtomicReference(emptyList())

    override fun onSubscribe(disposable: Disposable) { }

    @Synchronized
    override fun onSuccess(value: Any) {
        this.error = null
        val observers = activeObservers()
        if (observers.isNotEmpty()) {
            this.value = null
            observers.forEach { s ->
                s.downstream.onSuccess(value)
                // Disposing removes the subscription from observers, so a later result will not
                // reach it.
                s.dispose()
            }
        } else {
            this.value = value
        }
    }

    @Synchronized
    override fun onError(e: Throwable) {
        this.value = null
        val observers = activeObservers()
        if (observers.isNotEmpty()) {
            this.error = null
            observers.forEach { s ->
                s.downstream.onError(e)
                s.dispose()
            }
        } else {
            this.error = e
        }
    }

    @Synchronized
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val subscription = SingleSubscription(observer, this)
        // onSubscribe runs before any delivery, as the Rx observer contract requires.
        observer.onSubscribe(subscription)
        val value = this.value
        val error = this.error
        // A stored result is consumed by exactly one subscriber, which is not registered. Example:
        // onSuccess(5) with no subscribers stores 5; the first subscriber gets 5, and a second one
        // waits for the next result.
        if (value != null || error != null) {
            if (error != null) {
                observer.onError(error)
                this.value = null
                this.error = null
            } else {
                observer.onSuccess(value!!)
                this.value = null
                this.error = null
            }
        } else {
            val observers = observers
            observers.updateAndGet { it + subscription }
        }
    }

    /**
     * Works on a copy without disposed entries, so disposals made during delivery do not disturb
     * the loop.
     */
    private fun activeObservers() = Collections.synchronizedList<SingleSubscription>(observers.get())
        .filterNot { it.isDisposed() }
        .toCollection(ArrayList())
}
