/*
 * Keeps the result and label of a suspended ApiCallCollector.emit call and, on resumption, calls
 * emit again with a null value and itself, so the call carries on from the state kept here.
 */
package app.flow3;

import app.remoteconfig.api.ApiCallCollector;
import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends BaseContinuation {

    public Object result;

    public int label;

    public final ApiCallCollector collector;

    public EmitContinuation(ApiCallCollector apiCallCollector, Continuation continuation) {
        super(continuation);
        this.collector = apiCallCollector;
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
