package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import java.util.concurrent.Callable;

/**
 * Single built from another source: mode 0 takes the only item of an observable source (an error when it has
 * none or more), mode 1 runs a create callback, mode 2 emits the value a callable returns.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class s0_2<T> extends Single<T> {

    private final int mode;
    private final Object source;

    public s0_2(int mode, Callable<? extends T> callable) {
        this.mode = mode;
        this.source = callable;
    }

    public s0_2(int mode, SingleOnSubscribe<T> onSubscribe) {
        this.mode = mode;
        this.source = onSubscribe;
    }

    public s0_2(int mode, ObservableSource<? extends T> observable) {
        this.mode = mode;
        this.source = observable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> single;
        if (mode == 1) {
            single = Single.create((SingleOnSubscribe<T>) source);
        } else if (mode == 2) {
            single = Single.fromCallable((Callable<T>) source);
        } else {
            single = Observable.wrap((ObservableSource<T>) source).singleOrError();
        }
        single.subscribe(observer);
    }
}
