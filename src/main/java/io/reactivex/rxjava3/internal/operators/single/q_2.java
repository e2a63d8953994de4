package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Single whose value stands in for what its source lacks: mode 1 turns a completable source into a single that
 * succeeds with the value of supplier {@link #d}, or with {@link #b} when there is no supplier, once the source
 * completes; mode 0 lets a single source's error become a success with the value function {@link #d} gives for the
 * error, or with {@link #b}. A null value ends with a NullPointerException.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class q_2 extends Single<Object> {

    private final Object source;
    public final Object d;
    public final Object b;
    private final int mode;

    public q_2(Object source, Object d, Object b, int mode) {
        this.source = source;
        this.d = d;
        this.b = b;
        this.mode = mode;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single<Object> single;
        if (mode == 1) {
            Completable completable = Completable.wrap((CompletableSource) source);
            single = d != null ? completable.toSingle((Supplier<Object>) d) : completable.toSingleDefault(b);
        } else {
            Single<Object> upstream = Single.wrap((SingleSource<Object>) source);
            single = d != null ? upstream.onErrorReturn((Function<Throwable, Object>) d) : upstream.onErrorReturnItem(b);
        }
        single.subscribe(observer);
    }
}
