package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * Observable that splits its source at the first item: mode 1 gives only the first item (then completes), mode 0
 * every item after the first one.
 */
public final class u0_2<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final int mode;

    public u0_2(ObservableSource<T> source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable<T> upstream = Observable.wrap(source);
        (mode == 1 ? upstream.take(1) : upstream.skip(1)).subscribe(observer);
    }
}
