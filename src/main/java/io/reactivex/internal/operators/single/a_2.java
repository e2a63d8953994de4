package io.reactivex.internal.operators.single;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hands a single's result to an observable's observer (RxJava's SingleToObservable observer): the value,
 * then completion, or the error.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 implements SingleObserver<Object> {
    private final SingleObserver<Object> downstream;

    public a_2(Observer observer) {
        this.downstream = (SingleObserver<Object>) SingleToObservable.create(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
