package app.coroutines.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserAgentProvider this$0;

    public SuspendExecuteContinuation(UserAgentProvider userAgentProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = userAgentProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 1 becomes 0x80000001. Result is written before
        // fetchUserAgent is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUserAgent(this);
    }
}
