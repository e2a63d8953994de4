/*
 * Resume state for LaunchGameUseCase.launchGame; each resumption stores the value, sets label's
 * top bit and calls launchGame with null, false and itself.
 */
package app.integration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LaunchGameUseCase owner;

    public ToggleContinuation(LaunchGameUseCase launchGameUseCase, Continuation continuation) {
        super(continuation);
        this.owner = launchGameUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are constants, identical on every resumption.
        return this.owner.launchGame(null, false, this);
    }
}
