package completion

import app.rx.completable.CompletableEmptyHolder
import io.reactivex.rxjava3.core.Completable

/** A completable that completes at once on subscribe (RequestSupplier's refresh skipped as recent). */
object CompletedSource {
    @JvmField
    val INSTANCE: Completable = CompletableEmptyHolder.INSTANCE
}
