package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** Single of the first item an observable source emits (an error when it completes empty). */
public final class z_2<T> extends Single<T> {

    private final ObservableSource<T> source;

    public z_2(ObservableSource<T> source) {
        this.source = source;
    }

    /** This single, subscribed on [scheduler] (SessionTracker waits for the active session on the io scheduler). */
    public final Single<T> g(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Observable.wrap(source).firstOrError().subscribe(observer);
    }
}
