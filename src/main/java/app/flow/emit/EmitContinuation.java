/*
 * Resumption state for a suspended FlowMapper.emit call. When resumed, invokeSuspend stores the
 * incoming result and sets the sign bit of continuationState to mark the call as a resumption. It
 * then calls emit again with a null value and this continuation.
 */
package app.flow.emit;

import app.mappers.FlowMapper;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowMapper collector;
    public int continuationState;
    public Object result;

    public EmitContinuation(final FlowMapper collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
