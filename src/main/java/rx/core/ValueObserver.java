package rx.core;

import io.reactivex.rxjava3.core.SingleObserver;

/**
 * The observer of one value (success or error), as app.rx.completable.CompletableObserverWrapper
 * receives an inner single's result.
 */
public interface ValueObserver extends SingleObserver<Object> {
}
