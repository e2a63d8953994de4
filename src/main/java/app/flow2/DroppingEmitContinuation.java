/*
 * Continuation for MappingCollector.emit: invokeSuspend records the resumed value in result and
 * calls emit again with a null value and itself.
 */
package app.flow2;

import app.dispatch.MappingCollector;

import coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DroppingEmitContinuation extends ContinuationImpl {
    public final MappingCollector flow;
    public Object result;
    public int label;

    public DroppingEmitContinuation(MappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label;
        // Only the top bit is added to label; the rest of its value is kept for emit to read.
        this.label = label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
