package io.reactivex.rxjava3.internal.operators.observable;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;

import rx.disposables.DisposableGroup;

/**
 * The parent of inner completables (app.rx.completable.CompletableObserverWrapper kind 1): its count is
 * the number of parts still running, raised by whoever starts one; each inner completion leaves the group
 * {@link #e} and calls {@link #onComplete()}, and the downstream completes when the count reaches zero.
 * The first error disposes the others and fails the downstream.
 */
public final class H_2 extends AtomicInteger implements Disposable {
    public final CompletableObserver a;
    public final DisposableGroup e = new DisposableGroup(0);
    public final AtomicThrowable f = new AtomicThrowable();

    public H_2(CompletableObserver downstream) {
        this.a = downstream;
    }

    public void onComplete() {
        if (decrementAndGet() == 0) {
            f.tryTerminateConsumer(a);
        }
    }

    public void onError(Throwable error) {
        if (f.tryAddThrowableOrReport(error)) {
            e.dispose();
            f.tryTerminateConsumer(a);
        }
    }

    @Override
    public void dispose() {
        e.dispose();
        f.tryTerminateAndReport();
    }

    @Override
    public boolean isDisposed() {
        return e.isDisposed();
    }
}
