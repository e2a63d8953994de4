/*
 * Resume frame for UserAgentProvider.execute, where provider and block keep values across a
 * suspension. invokeSuspend stores the result, sets the sign bit of label, then re-enters execute
 * with this frame.
 */
package app.coroutines.continuation;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public UserAgentProvider provider;
    public Function2 block;
    public Object result;
    public int label;
    public final UserAgentProvider this$0;

    public ExecuteContinuation(UserAgentProvider userAgentProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = userAgentProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
