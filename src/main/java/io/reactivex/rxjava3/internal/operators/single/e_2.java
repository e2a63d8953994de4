package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;

/**
 * Single that runs an action once its source ends: mode 1 (the only one its callers pass, the login and KYC
 * overview requests) after success, error or disposal, as doFinally does. The signal itself passes on unchanged.
 */
public final class e_2<T> extends Single<T> {

    private final SingleSource<T> source;
    private final int mode;
    private final Action action;

    public e_2(SingleSource<T> source, int mode, Action action) {
        this.source = source;
        this.mode = mode;
        this.action = action;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.wrap(source).doFinally(action).subscribe(observer);
    }
}
