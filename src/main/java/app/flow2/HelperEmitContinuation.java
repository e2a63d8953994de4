/*
 * Continuation for FlowTransformer.emit: invokeSuspend records the resumed value in result and
 * re-enters emit with a null value and itself.
 */
package app.flow2;

import napoleon.licenses.FlowTransformer;

import coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class HelperEmitContinuation extends ContinuationImpl {
    public final FlowTransformer flow;
    public Object result;
    public int label;

    public HelperEmitContinuation(FlowTransformer flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label;
        // Marks label with its top bit while keeping the lower bits.
        this.label = label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
