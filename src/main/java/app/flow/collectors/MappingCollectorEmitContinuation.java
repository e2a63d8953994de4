/*
 * Resumes a suspended MappingCollector.emit call. invokeSuspend saves the incoming value in
 * result, flags label, and calls emit again with null and this object as the continuation.
 */
package app.flow.collectors;

import app.dispatch.MappingCollector;

import Lr.a_2;

import Nr.c_2;

public final class MappingCollectorEmitContinuation extends c_2 {

    public final MappingCollector owner;
    public Object result;
    public int label;

    public MappingCollectorEmitContinuation(MappingCollector owner, a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Returns whatever emit gives, the suspension marker included, without wrapping it.
        return this.owner.emit(null, this);
    }
}
