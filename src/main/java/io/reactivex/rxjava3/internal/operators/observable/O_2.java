package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;

/**
 * Observes a source of values on behalf of another observer: kind 1 (a {@link CompletableObserver})
 * drops the values and takes only the end; any other kind hands everything on to an {@link Observer}.
 * The downstream gets the upstream's subscription as its own.
 */
public final class O_2 implements Observer<Object> {
    public final int kind;
    public final Object downstream;

    public O_2(int kind, Object downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        if (kind == 1) {
            ((CompletableObserver) downstream).onSubscribe(disposable);
        } else {
            ((Observer<?>) downstream).onSubscribe(disposable);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object value) {
        if (kind != 1) {
            ((Observer<Object>) downstream).onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (kind == 1) {
            ((CompletableObserver) downstream).onError(error);
        } else {
            ((Observer<?>) downstream).onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (kind == 1) {
            ((CompletableObserver) downstream).onComplete();
        } else {
            ((Observer<?>) downstream).onComplete();
        }
    }
}
