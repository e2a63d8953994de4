package concat

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource

/** Runs [sources] one after another, each starting when the one before completes; the first failure ends it. */
class ConcatTasks(private val sources: Array<out CompletableSource>, private val kind: Int) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        concatArray(*sources).subscribe(observer)
    }
}
