package io.reactivex.rxjava3.internal.functions;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The empty callbacks that subscriptions pass where they act on nothing: {@link #c} the action that does nothing
 * (onComplete), {@link #d} the consumer that drops its value (onNext or onError), {@link #b} the runnable that
 * does nothing.
 */
public final class c_2 {

    public static final Action c = Functions.EMPTY_ACTION;

    public static final Consumer<Object> d = Functions.emptyConsumer();

    /** The runnable that does nothing: the callback of a disposable that only marks an end. */
    public static final actions.NoOpAction b = new actions.NoOpAction();

    private c_2() {
    }
}
