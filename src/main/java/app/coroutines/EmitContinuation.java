/*
 * Continuation for a suspended emit call on ResponseMappingCollector: on resumption it records the
 * resumed value in result, flags state, and calls emit again with a null value and itself as the
 * continuation.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.content.mapping.ResponseMappingCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ResponseMappingCollector collector;

    public EmitContinuation(ResponseMappingCollector responseMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = responseMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended emit.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
