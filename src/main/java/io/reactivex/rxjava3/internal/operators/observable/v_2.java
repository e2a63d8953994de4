/*
 * Observable that subscribes each observer to its source through doOnNext, doOnError and
 * doOnComplete stages, so each callback runs on its signal before the observer receives it.
 */
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/** Observable that passes its source's items and ends on, calling the given callbacks for each of them first. */
public final class v_2<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;
    private final Action onComplete;

    /**
     * Nothing is checked here; a null callback fails only at subscription, when the doOn operators
     * reject it.
     */
    public v_2(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // The chain is rebuilt on every subscription, so each observer gets its own stages.
        Observable.wrap(source).doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).subscribe(observer);
    }
}
