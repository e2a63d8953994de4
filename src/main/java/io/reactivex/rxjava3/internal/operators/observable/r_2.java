package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * An observable source with items repeating the previous one dropped (by a key or by a comparer),
 * or with subscribe and dispose callbacks.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class r_2<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final Object first;
    private final Action onDispose;

    /** Drops an item whose key equals the previous item's key. */
    public r_2(ObservableSource<T> source, Function<? super T, ?> keySelector) {
        this(source, (Object) keySelector, null);
    }

    /** Drops an item the comparer finds equal to the previous one. */
    public r_2(ObservableSource<T> source, BiPredicate<? super T, ? super T> comparer) {
        this(source, (Object) comparer, null);
    }

    /** Calls onSubscribe on each subscription and onDispose when it is disposed. */
    public r_2(ObservableSource<T> source, Consumer<? super Disposable> onSubscribe, Action onDispose) {
        this(source, (Object) onSubscribe, onDispose);
    }

    private r_2(ObservableSource<T> source, Object first, Action onDispose) {
        this.source = source;
        this.first = first;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable<T> upstream = Observable.wrap(source);
        Observable<T> result;
        if (onDispose != null) {
            result = upstream.doOnLifecycle((Consumer<? super Disposable>) first, onDispose);
        } else if (first instanceof BiPredicate) {
            result = upstream.distinctUntilChanged((BiPredicate<? super T, ? super T>) first);
        } else {
            result = upstream.distinctUntilChanged((Function<? super T, Object>) first);
        }
        result.subscribe(observer);
    }
}
