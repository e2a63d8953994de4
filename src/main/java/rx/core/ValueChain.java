package rx.core;

import io.reactivex.rxjava3.core.Observable;

/**
 * An observable whose source side is a {@link ValueSource}: the completable adapter
 * (app.rx.completable.CompletableCreate) subscribes its value observer to it.
 */
public abstract class ValueChain extends Observable<Object> implements ValueSource {
}
