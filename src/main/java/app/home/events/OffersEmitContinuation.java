/*
 * Continuation object that carries a resumed result back into MappingCollector.emit.
 */
package app.home.events;

import app.dispatch.MappingCollector;

public final class OffersEmitContinuation extends Nr.c_2 {

    public Object result;
    public int label;
    public final MappingCollector owner;

    public OffersEmitContinuation(MappingCollector owner, Lr.a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 of label is set before emit receives this object back with the stored result.
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
