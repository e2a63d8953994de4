/*
 * Resumes FenreNiaStatusCollector.emit after a suspension by calling it again with this object as
 * the continuation.
 */
package app.flow2;

import kotlinx.coroutines.flow.FlowCollector;

import app.user.sse.UserSseEvent;

import coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for FenreNiaStatusCollector.emit. The collector, sink and source fields keep
 * those values across a suspension.
 */
public final class CollectContinuation extends ContinuationImpl {
    public final FenreNiaStatusCollector flow;
    public FlowCollector collector;
    public UserSseEvent sink;
    public FenreNiaStatusCollector source;
    public Object result;
    public int label;

    public CollectContinuation(FenreNiaStatusCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label;
        // Sets the top bit of label and keeps its other bits; emit receives null as its value, and
        // this object carries the saved fields.
        this.label = label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
