package app.stream2;

import coroutine.context.Continuation;
import coroutine.ContinuationImpl;

/**
 * Resumption record for LocalizationRepository.loadLocalization. It has two string slots alongside
 * result and state. On resume it stores the value, sets the top bit of state, and re-enters
 * loadLocalization with this object.
 */
public final class HandlerContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int state;
    public final LocalizationRepository owner;

    public HandlerContinuation(LocalizationRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadLocalization(null, null, this);
    }
}
