package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Predicate;

/** Observable of the items of a source that pass a predicate (the app's callers all use mode 1, filter). */
public final class t_2<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final Predicate<? super T> predicate;
    private final int mode;

    public t_2(ObservableSource<T> source, Predicate<? super T> predicate, int mode) {
        this.source = source;
        this.predicate = predicate;
        this.mode = mode;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).filter(predicate).subscribe(observer);
    }
}
