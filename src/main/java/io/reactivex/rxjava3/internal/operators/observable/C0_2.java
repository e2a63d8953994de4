package io.reactivex.rxjava3.internal.operators.observable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import rx.disposables.DisposableGroup;

/**
 * The observer of a completable merged from several sources: each source's subscription joins the
 * group {@link #d}; the downstream completes once every source (and the iteration, counted in
 * {@link #c}) has completed, and fails on the first error, which disposes the rest.
 */
public final class C0_2 extends AtomicBoolean implements CompletableObserver, Disposable {
    public final CompletableObserver a;
    public final DisposableGroup d;
    public final AtomicInteger c;

    public C0_2(CompletableObserver downstream, DisposableGroup group, AtomicInteger remaining) {
        this.a = downstream;
        this.d = group;
        this.c = remaining;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        d.add(disposable);
    }

    @Override
    public void onError(Throwable error) {
        d.dispose();
        if (compareAndSet(false, true)) {
            a.onError(error);
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (c.decrementAndGet() == 0 && compareAndSet(false, true)) {
            a.onComplete();
        }
    }

    @Override
    public void dispose() {
        d.dispose();
        set(true);
    }

    @Override
    public boolean isDisposed() {
        return d.isDisposed();
    }
}
