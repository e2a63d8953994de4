package rx.core;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * A source of values, as the completable adapter (app.rx.completable.CompletableCreate) takes it
 * and subscribes to it through {@link ValueChain}.
 */
public interface ValueSource extends ObservableSource<Object> {
}
