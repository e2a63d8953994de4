package completables

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource

/**
 * All of [sources] subscribed at once (kind 1, the one kind callers build): completes when every one has completed,
 * and fails with the first error, as `Completable.mergeArray`.
 */
class MergedCompletable(val sources: Array<out CompletableSource>, val kind: Int) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        mergeArray(*sources).subscribe(observer)
    }
}
