/*
 * A second resume frame for MappingCollector.emit with the same behavior: invokeSuspend saves the
 * result, sets the top bit of label and hands this object back to emit.
 */
package app.coroutines.continuation;

import kotlin.coroutines.Continuation;

import app.dispatch.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuationAlt extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public CollectorEmitContinuationAlt(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
