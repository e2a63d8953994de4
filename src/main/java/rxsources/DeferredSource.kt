package rxsources

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * A completable over work that starts only when it is subscribed: kind 1 asks [source] (a supplier) for the
 * request on each subscription; kind 6 runs [source] (a single) and drops its value. A supplied single's value
 * is dropped as well, so either way only the end of the work goes downstream.
 */
class DeferredSource(
    private val kind: Int,
    private val source: Any,
) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        val work = if (kind == 1) {
            Completable.defer { (source as Supplier<*>).get().asCompletable() }
        } else {
            source.asCompletable()
        }
        work.subscribe(observer)
    }

    private fun Any?.asCompletable(): Completable = when (this) {
        is CompletableSource -> Completable.wrap(this)
        is SingleSource<*> -> Completable.fromSingle(this)
        else -> throw NullPointerException("The supplier returned a null source")
    }
}
