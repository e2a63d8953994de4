package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Single over the success value of a source single: mode 0 continues with the single the function returns for it,
 * mode 1 emits the function's value for it; mode 2 passes the value on and, on an error, continues with the
 * single the function returns for the error (onErrorResumeNext).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 extends Single<Object> {

    private final SingleSource source;
    private final Function mapper;
    private final int mode;

    public <T> i_2(SingleSource<T> source, Function<? super T, ?> mapper, int mode) {
        this.source = source;
        this.mapper = mapper;
        this.mode = mode;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single<Object> single = Single.wrap(source);
        if (mode == 0) {
            single.flatMap(value -> (SingleSource<Object>) mapper.apply(value)).subscribe(observer);
        } else if (mode == 2) {
            single.onErrorResumeNext(error -> (SingleSource<Object>) mapper.apply(error)).subscribe(observer);
        } else {
            single.map(value -> mapper.apply(value)).subscribe(observer);
        }
    }
}
