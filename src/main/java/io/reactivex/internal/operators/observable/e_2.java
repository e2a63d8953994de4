package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The single of an observable's one item (RxJava's singleOrError), as Retrofit's RxJava call adapter
 * builds it for a single-valued call; [a] subscribes an observer to it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class e_2 extends Single<Object> {
    private final ObservableSource source;

    public e_2(ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Observable.wrap(source).singleOrError().subscribe(observer);
    }

    public final void a(SingleObserver observer) {
        subscribe(observer);
    }
}
