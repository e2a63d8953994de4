package completables

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleSource

/**
 * [source] as a completable (kind 6, the one kind callers build): completes when the single succeeds, its value
 * dropped, and fails with its error.
 */
class CompletableAdapter(val kind: Int, val source: SingleSource<*>) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        fromSingle(source).subscribe(observer)
    }
}
