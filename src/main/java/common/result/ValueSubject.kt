/*
 * Observable counterpart of SingleSubject. onNext and onError go to every active subscription
 * without disposing it, so subscribers stay registered for later values. A value or error that
 * arrives when no subscribers are active is stored, and the next subscriber takes it and clears
 * it. Delivery and subscription are synchronized on the subject.
 */
package common.result

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

// Keeps the last value or error until a subscriber takes it
class ValueSubject : Observable<Any>(), Observer<Any> {
    private var value: Any? = null
    private var error: Throwable? = null
    internal val observers: AtomicReference<List<ValueSubscription>> = AtomicReference(emptyList())

    override fun onSubscribe(disposable: Disposable) { }

    @Synchronized
    override fun onNext(value: Any) {
        this.error = null
        val observers = activeObservers()
        if (observers.isNotEmpty()) {
            this.value = null
            // Subscriptions stay in the list after delivery, and only their own dispose removes
            // them.
            observers.forEach { s ->
                s.downstream.onNext(value)
            }
        } else {
            this.value = value
        }
    }

    /**
     * Completion is not forwarded to subscribers.
     */
    override fun onComplete() { }

    @Synchronized
    override fun onError(e: Throwable) {
        this.value = null
        val observers = activeObservers()
        if (observers.isNotEmpty()) {
            this.error = null
            observers.forEach { s ->
                s.downstream.onError(e)
            }
        } else {
            this.error = e
        }
    }

    @Synchronized
    override fun subscribeActual(observer: Observer<in Any>) {
        val subscription = ValueSubscription(observer, this)
        observer.onSubscribe(subscription)
        val value = this.value
        val error = this.error
        // A subscriber that takes the stored value is not added to observers, so it receives
        // nothing further.
        if (value != null || error != null) {
            if (error != null) {
                observer.onError(error)
                this.value = null
                this.error = null
            } else {
                observer.onNext(value!!)
                this.value = null
                this.error = null
            }
        } else {
            val observers = observers
            // Replaces the list atomically with a copy that has the new subscription appended.
            observers.updateAndGet { Collections.synchronizedList(it) + subscription }
        }
    }

    private fun activeObservers() = Collections.synchronizedList(observers.get())
        .filterNot { it.isDisposed() }
        .toCollection(ArrayList())
}
