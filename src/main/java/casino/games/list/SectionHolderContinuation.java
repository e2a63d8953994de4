/*
 * Holds the state of one suspended FlowTransformer.emit call; resuming it stores the incoming
 * value in result and re-enters emit with itself.
 */
package casino.games.list;

import napoleon.licenses.FlowTransformer;

public final class SectionHolderContinuation extends Nr.c_2 {
    public int label;
    public final FlowTransformer holder;
    public Object result;

    public SectionHolderContinuation(FlowTransformer flowTransformer, Lr.a_2 continuation) {
        super(continuation);
        this.holder = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns is passed straight back to the caller.
        return this.holder.emit(null, this);
    }
}
