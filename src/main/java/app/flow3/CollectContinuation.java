/*
 * Keeps the result and label of a suspended MappingCollector.emit call and, on resumption, calls
 * emit again with a null value and itself, so the call carries on from the state kept here.
 */
package app.flow3;

import app.dispatch.MappingCollector;
import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends BaseContinuation {

    public Object result;

    public int label;

    public final MappingCollector collector;

    public CollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
