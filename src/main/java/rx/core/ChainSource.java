package rx.core;

import io.reactivex.rxjava3.core.SingleSource;

/**
 * A source of one value, as the completable adapter (app.rx.completable.CompletableCreate) takes it
 * and subscribes to it through {@link SingleChain}.
 */
public interface ChainSource extends SingleSource<Object> {
}
