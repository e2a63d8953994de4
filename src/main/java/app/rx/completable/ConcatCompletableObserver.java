/*
 * Runs an array of completables strictly in order for one downstream observer. drain subscribes to
 * the source at index, each completion calls drain again for the next one, and an error goes
 * straight downstream. The inherited AtomicInteger counts pending drain requests, and
 * sequentialDisposable holds the current source's disposable.
 */
package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;

import rx.core.Completable;
import rx.core.CompletableObserver;
import rx.core.CompletableSource;
import rx.disposables.Disposable;
import rx.internal.DisposableSlot;

public final class ConcatCompletableObserver extends AtomicInteger implements CompletableObserver {
    public final CompletableObserver downstream;
    public int index;
    public final CompletableSource[] sources;
    public final DisposableSlot sequentialDisposable;

    public ConcatCompletableObserver(final CompletableObserver downstream, final CompletableSource[] sources) {
        this.downstream = downstream;
        this.sources = sources;
        this.sequentialDisposable = new DisposableSlot(1);
    }

    // Subscribes to the sources one after another; completes once all are done.
    public final void drain() {
        if (this.sequentialDisposable.isDisposed()) {
            return;
        }
        // Only the call that raises the count from zero runs the loop. A re-entrant call from a
        // source completing synchronously just adds to the count, and the loop then takes the next
        // source instead of recursing.
        if (this.getAndIncrement() != 0) {
            return;
        }
        do {
            if (this.sequentialDisposable.isDisposed()) {
                return;
            }
            final int index = this.index;
            this.index = index + 1;
            final CompletableSource[] sources = this.sources;
            // With two sources, indices 0 and 1 are subscribed and index 2 completes; an empty
            // array completes on the first pass. Returning here leaves the count above zero, so
            // later drain calls exit early and completion is sent once.
            if (index == sources.length) {
                this.downstream.onComplete();
                return;
            }
            ((Completable) sources[index]).subscribe(this);
        } while (this.decrementAndGet() != 0);
    }

    public void onComplete() {
        this.drain();
    }

    public void onError(final Throwable t) {
        this.downstream.onError(t);
    }

    public void onSubscribe(final Disposable disposable) {
        this.sequentialDisposable.getClass();
        // replace swaps in the new source's disposable without disposing the finished previous
        // one.
        DisposableHelper.replace(this.sequentialDisposable, disposable);
    }
}
