package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Observable that continues from a source: mode 1 runs the completable source and then emits the items of the
 * observable it is given; mode 4 emits the items of the observable the function returns for the single source's value.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class p0_2 extends Observable<Object> {

    private final Object source;
    private final int mode;
    private final Object next;

    public p0_2(Object source, int mode, Object next) {
        this.source = source;
        this.mode = mode;
        this.next = next;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        if (mode == 1) {
            Completable.wrap((CompletableSource) source).andThen((ObservableSource<Object>) next).subscribe(observer);
        } else {
            Function mapper = (Function) next;
            Single.wrap((SingleSource<Object>) source)
                    .flatMapObservable(value -> (ObservableSource<Object>) mapper.apply(value))
                    .subscribe(observer);
        }
    }
}
