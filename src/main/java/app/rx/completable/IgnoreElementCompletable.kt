package app.rx.completable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource

/**
 * Completes when [source] ends and drops its value; [kind] names the source's type: 6 a single,
 * 9 a maybe, any other an observable. Errors pass through.
 */
class IgnoreElementCompletable(
    private val kind: Int,
    private val source: Any,
) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        when (kind) {
            6 -> Completable.fromSingle(source as SingleSource<*>)
            9 -> Completable.fromMaybe(source as MaybeSource<*>)
            else -> Completable.fromObservable(source as ObservableSource<*>)
        }.subscribe(observer)
    }
}
