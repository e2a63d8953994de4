package completion

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable

/** A completable that completes at once on subscribe (RequestSupplier's refresh skipped as recent). */
class CompletedSource private constructor() : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        EmptyDisposable.complete(observer)
    }

    companion object {
        @JvmField
        val INSTANCE = CompletedSource()
    }
}
