package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Observer that hands on only the item at [index] of its source (0: the first one) to a maybe observer, then
 * disposes the source; a source that ends before that item completes the downstream without a value.
 */
public final class y_2<T> implements Observer<T>, Disposable {

    private final MaybeObserver<? super T> downstream;
    private final long index;
    private Disposable upstream;
    private long count;
    private boolean done;

    public y_2(MaybeObserver<? super T> downstream, long index) {
        this.downstream = downstream;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        if (count == index) {
            done = true;
            upstream.dispose();
            downstream.onSuccess(t);
            return;
        }
        count++;
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
