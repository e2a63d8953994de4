package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Single that runs a side callback on its source: mode 0 on the error, mode 1 on subscription, any
 * other mode on the success value. The signal itself passes on unchanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2<T> extends Single<T> {

    private final SingleSource<T> source;
    public final Consumer callback;
    private final int mode;

    public g_2(SingleSource<T> source, Consumer<? super T> callback, int mode) {
        this.source = source;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> single = Single.wrap(source);
        switch (mode) {
            case 0:
                single = single.doOnError(callback);
                break;
            case 1:
                single = single.doOnSubscribe(callback);
                break;
            default:
                single = single.doOnSuccess(callback);
                break;
        }
        single.subscribe(observer);
    }

    /** This single as an observable: its value then completion, or its error. */
    public io.reactivex.rxjava3.core.Observable<T> n() {
        return toObservable();
    }
}
