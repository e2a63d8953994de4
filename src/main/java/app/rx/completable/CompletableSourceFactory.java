/*
 * Combines an array of completables in one of two ways chosen by kind. Kind 0 runs them one after
 * another through a ConcatCompletableObserver. Any other kind subscribes to every non-null source
 * at once, with one counter, one disposable group and one ErrorTracker shared by all inner
 * observers.
 */
package app.rx.completable;

import java.util.concurrent.atomic.AtomicInteger;

import observers.InnerObserver;

import rx.core.Completable;
import rx.core.CompletableObserver;
import rx.core.CompletableSource;
import rx.disposables.DisposableGroup;
import rx.errors.ErrorTracker;

public final class CompletableSourceFactory extends Completable {
    public final CompletableSource[] sources;
    public final int kind;

    public CompletableSourceFactory(CompletableSource[] completableSources, int kind) {
        this.kind = kind;
        this.sources = completableSources;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        switch (this.kind) {
            case 0:
                ConcatCompletableObserver concatCompletableObserver = new ConcatCompletableObserver(completableObserver, this.sources);
                // The observer receives the concat observer's sequential slot before drain starts
                // the first source.
                completableObserver.onSubscribe(concatCompletableObserver.sequentialDisposable);
                concatCompletableObserver.drain();
                return;
            default:
                // Subscribes to all sources at once and reports errors after all have finished.
                DisposableGroup disposables = new DisposableGroup(0);
                // The extra 1 stands for this loop, so two sources start the count at 3. With a
                // single null source, the count goes from 2 to 1 when the null is recorded and
                // from 1 to 0 after the loop; terminateCompletable is then called with the tracker
                // holding the NullPointerException.
                AtomicInteger atomicInteger = new AtomicInteger(this.sources.length + 1);
                ErrorTracker compositeException = new ErrorTracker();
                // Adding the wrapper ties the tracker to the group, since disposing the wrapper
                // calls terminateAndReport on the tracker.
                disposables.add(new DisposableWrapper(compositeException));
                completableObserver.onSubscribe(disposables);
                for (CompletableSource completableSource : this.sources) {
                    // Once the observer has disposed, the remaining sources are not subscribed and
                    // the loop's own share of the count is not taken away.
                    if (disposables.disposed) {
                        return;
                    }
                    if (completableSource == null) {
                        compositeException.tryAddError(new NullPointerException("A completable source is null"));
                        atomicInteger.decrementAndGet();
                    } else {
                        InnerObserver innerObserver = new InnerObserver(completableObserver, disposables, compositeException, atomicInteger, 24);
                        ((Completable) completableSource).subscribe(innerObserver);
                    }
                }
                if (atomicInteger.decrementAndGet() == 0) {
                    compositeException.terminateCompletable(completableObserver);
                    return;
                }
                return;
        }
    }
}
