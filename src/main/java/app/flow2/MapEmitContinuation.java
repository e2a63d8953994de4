/*
 * invokeSuspend stores its argument in result, marks the top bit of label and calls flow.emit
 * again with a null value, so emit resumes with this same state object.
 */
package app.flow2;

import coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for FenreNiaStatusCollector.emit; result holds the resumed value.
 */
public final class MapEmitContinuation extends ContinuationImpl {
    public final FenreNiaStatusCollector flow;
    public Object result;
    public int label;

    public MapEmitContinuation(FenreNiaStatusCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label;
        this.label = label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
