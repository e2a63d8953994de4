package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Completable that maps the success value of a single source to a completable and runs it (mode 0); over an
 * observable source (mode 7), each item's completable runs and the whole completes when the source and all of
 * them have. Over a completable source (mode 1), the second completable runs after the first completes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class k_2 extends Completable {

    private final Object source;
    private final int mode;
    private final Function mapper;

    public <T> k_2(SingleSource<T> source, int mode, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mode = mode;
        this.mapper = mapper;
    }

    public <T> k_2(ObservableSource<T> source, int mode, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mode = mode;
        this.mapper = mapper;
    }

    private CompletableSource next;

    public k_2(CompletableSource source, int mode, CompletableSource next) {
        this.source = source;
        this.mode = mode;
        this.mapper = null;
        this.next = next;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        if (next != null) {
            Completable.wrap((CompletableSource) source).andThen(next).subscribe(observer);
        } else if (source instanceof SingleSource) {
            Single.wrap((SingleSource) source).flatMapCompletable(mapper).subscribe(observer);
        } else {
            Observable.wrap((ObservableSource) source).flatMapCompletable(mapper).subscribe(observer);
        }
    }
}
