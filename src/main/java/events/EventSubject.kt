/*
 * Wraps a PublishSubject behind Subject so callers get a hot event stream of their own type; every
 * Observer and Subject call is forwarded unchanged to the inner subject.
 */
package events

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Hot event stream: every value passed to onNext goes to the observers subscribed at that moment;
 * nothing is replayed to later subscribers.
 */
open class EventSubject : Subject<Any>() {

    /**
     * All state lives here; once onError or onComplete reaches it, later onNext values are dropped
     * and new subscribers get only the terminal event.
     */
    private val events: PublishSubject<Any> = PublishSubject.create()

    override fun subscribeActual(observer: Observer<in Any>) {
        events.subscribe(observer)
    }

    override fun onSubscribe(d: Disposable) {
        events.onSubscribe(d)
    }

    override fun onNext(t: Any) {
        events.onNext(t)
    }

    override fun onError(e: Throwable) {
        events.onError(e)
    }

    override fun onComplete() {
        events.onComplete()
    }

    override fun hasObservers(): Boolean = events.hasObservers()

    override fun hasThrowable(): Boolean = events.hasThrowable()

    override fun hasComplete(): Boolean = events.hasComplete()

    override fun getThrowable(): Throwable? = events.throwable

    companion object {
        @JvmStatic
        fun create(): EventSubject = EventSubject()
    }
}
