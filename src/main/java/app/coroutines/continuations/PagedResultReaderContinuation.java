/*
 * Resumes a suspended PagedResultReader.read call. invokeSuspend saves the incoming value in
 * result, flags label, and calls read again with zeros and this object as the continuation.
 */
package app.coroutines.continuations;

import Hr.q_2;

import Lr.a_2;

import Nr.c_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PagedResultReaderContinuation extends c_2 {

    public final PagedResultReader owner;
    public Object result;
    public int label;

    public PagedResultReaderContinuation(PagedResultReader owner, a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.read(0, 0, this);
        // The suspension marker is returned as is; any finished outcome is wrapped in q_2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new q_2(outcome);
    }
}
