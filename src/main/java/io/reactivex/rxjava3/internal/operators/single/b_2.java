package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Single that asks its supplier for the single to run only when it is subscribed, and runs that one (mode 0, the
 * one the callers use): a request built at subscription time, so each subscription sends it again.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 extends Single<Object> {

    private final Supplier<?> supplier;
    private final int mode;

    public b_2(Supplier<?> supplier, int mode) {
        this.supplier = supplier;
        this.mode = mode;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.defer(() -> (SingleSource<Object>) supplier.get()).subscribe(observer);
    }
}
