package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import java.util.Objects;

/**
 * Maybe observer in front of the one it wraps: mode 2 maps the success value through the function and passes
 * the result on; errors and an empty end pass on unchanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Z_2 implements MaybeObserver<Object> {

    private final MaybeObserver downstream;
    private final int mode;
    private final Function mapper;

    public Z_2(MaybeObserver<?> downstream, int mode, Function<?, ?> mapper) {
        this.downstream = downstream;
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        Object mapped;
        try {
            mapped = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null item");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            downstream.onError(e);
            return;
        }
        downstream.onSuccess(mapped);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
