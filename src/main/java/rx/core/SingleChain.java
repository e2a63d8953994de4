package rx.core;

import io.reactivex.rxjava3.core.Single;

/**
 * A single whose source side is a {@link ChainSource}: the completable adapter
 * (app.rx.completable.CompletableCreate) subscribes its single observer to it.
 */
public abstract class SingleChain extends Single<Object> implements ChainSource {
}
