/*
 * Resume state for MappingCollector.emit, shaped like EmitContinuation. Resuming saves the result,
 * ORs Integer.MIN_VALUE into label, so 0 becomes 0x80000000, and calls owner.emit again with null
 * and this object.
 */
package app.launch.bridge;

import coroutines.ContinuationImpl;
import app.dispatch.MappingCollector;
import coroutine.context.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public FlowEmitContinuation(MappingCollector mappingCollector, Continuation completion) {
        super(completion);
        owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
