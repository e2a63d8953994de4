package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Observable that maps each item of its source to a single and emits that single's value; mode 2 drops the
 * pending single when a newer item arrives (switchMapSingle).
 */
public final class G_2<R> extends Observable<R> {

    private final ObservableSource<Object> source;
    private final Function<Object, ?> mapper;
    private final int mode;

    @SuppressWarnings("unchecked")
    public G_2(ObservableSource<?> source, Function<?, ?> mapper, int mode) {
        this.source = (ObservableSource<Object>) source;
        this.mapper = (Function<Object, ?>) mapper;
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        if (mode == 2) {
            Observable.wrap(source).switchMapSingle(value -> (SingleSource<R>) mapper.apply(value)).subscribe(observer);
        } else {
            Observable.wrap(source).flatMapSingle(value -> (SingleSource<R>) mapper.apply(value)).subscribe(observer);
        }
    }
}
