/*
 * Adapts a Reactive Streams publisher into an RxJava Observable; each observer subscribes to the
 * publisher anew, so a cold publisher restarts.
 */
package retrofitrx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import org.reactivestreams.Publisher

/** An Observable of everything publisher emits. */
class PublisherObservable<T : Any>(private val kind: Int, private val publisher: Publisher<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        Observable.fromPublisher(publisher).subscribe(observer)
    }
}
