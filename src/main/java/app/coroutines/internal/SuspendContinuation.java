/*
 * A Kotlin coroutine continuation for BaseUrlProvider.provide. On resumption it stores the
 * delivered result and calls provide again, passing itself as the continuation.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public BaseUrlProvider savedProvider;
    public final BaseUrlProvider owner;
    public Object result;
    public int label;

    public SuspendContinuation(BaseUrlProvider baseUrlProvider, Continuation continuation) {
        super(continuation);
        this.owner = baseUrlProvider;
    }

    @Override // Nr.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so provide can tell it
        // apart from a first call. The lower bits keep the step that was reached.
        this.label |= Integer.MIN_VALUE;
        return BaseUrlProvider.provide(this.owner, this);
    }
}
