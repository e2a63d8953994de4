package rxoperators

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * A completable made anew for each subscriber from [supplier] (kind 1, the one kind callers build), as
 * `Completable.defer` does.
 */
class DeferredOperator(val kind: Int, val supplier: Supplier<out CompletableSource>) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        defer(supplier).subscribe(observer)
    }
}
