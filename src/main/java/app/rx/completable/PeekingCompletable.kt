/*
 * Wraps a completable source so that each subscription runs the given side actions around it,
 * building the hooks fresh for every subscriber and passing the result on to the observer.
 */
package app.rx.completable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** [source] with side actions: on subscribe, on error, on completion, and [onTerminate] after either end. */
class PeekingCompletable(
    private val source: CompletableSource,
    private val onSubscribe: Consumer<in Disposable>,
    private val onError: Consumer<in Throwable>,
    private val onComplete: Action,
    private val onTerminate: Action,
) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        // doOnTerminate sits after doOnError and doOnComplete in the chain, so onTerminate runs
        // after whichever of those fired for the same end.
        Completable.wrap(source)
            .doOnSubscribe(onSubscribe)
            .doOnError(onError)
            .doOnComplete(onComplete)
            .doOnTerminate(onTerminate)
            .subscribe(observer)
    }
}
