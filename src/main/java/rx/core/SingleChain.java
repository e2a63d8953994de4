package rx.core;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A single whose source side is a {@link ChainSource}: the completable adapter
 * (app.rx.completable.CompletableCreate) subscribes its single observer to it.
 */
public abstract class SingleChain extends Single<Object> implements ChainSource {

    /**
     * Subscribes an observer that is also a consumer of the value (app.biometric.prompt.MultiCallback) as
     * the observer, so it gets the subscription and the error as well.
     */
    public final <O extends Object & SingleObserver<Object> & Consumer<Object>> void subscribe(O observer) {
        subscribe((SingleObserver<Object>) observer);
    }
}
