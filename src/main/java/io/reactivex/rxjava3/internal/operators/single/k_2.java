package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/** Completable that maps the success value of a single source to a completable and runs it (mode 0). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class k_2 extends Completable {

    private final SingleSource source;
    private final int mode;
    private final Function mapper;

    public <T> k_2(SingleSource<T> source, int mode, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Single.wrap(source).flatMapCompletable(mapper).subscribe(observer);
    }
}
