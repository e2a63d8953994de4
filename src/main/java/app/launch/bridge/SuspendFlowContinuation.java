/*
 * Resume state for FlowMapper.emit, built the same way as SuspendEmitContinuation. On resume it
 * saves the result, ORs Integer.MIN_VALUE into label, so 1 becomes 0x80000001, and re-enters
 * owner.emit with null and this object.
 */
package app.launch.bridge;

import coroutines.ContinuationImpl;
import app.mappers.FlowMapper;
import coroutine.context.Continuation;

public final class SuspendFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper owner;

    public SuspendFlowContinuation(FlowMapper flowMapper, Continuation completion) {
        super(completion);
        owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
