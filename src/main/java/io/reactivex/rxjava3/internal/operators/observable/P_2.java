package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.ObservableSource;

/** Completable that runs an observable source to its end and drops its items. */
public final class P_2<T> extends Completable {

    private final ObservableSource<T> source;

    public P_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromObservable(source).subscribe(observer);
    }
}
