/*
 * Continuation that stores the value it resumes with and then re-enters MappingCollector.emit,
 * passing a null value and itself as the continuation.
 */
package app.flow;

import app.dispatch.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public final MappingCollector flow;
    public Object result;
    public int label;

    public FlowCollectorContinuation(MappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps its lower bits before emit is called again.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
