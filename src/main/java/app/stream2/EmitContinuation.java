/*
 * Resumption record for ApiCallCollector.emit. On resume it keeps the value, sets the top bit of
 * state, and calls emit again with this object, returning its result.
 */
package app.stream2;

import app.remoteconfig.api.ApiCallCollector;

import coroutine.context.Continuation;
import coroutine.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final ApiCallCollector collector;

    public EmitContinuation(ApiCallCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
