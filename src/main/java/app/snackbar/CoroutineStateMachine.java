/*
 * Continuation frame for a suspending SnackbarActionHandler.showSnackbar call, keeping the saved
 * callback, label and last result between suspensions.
 */
package app.snackbar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;

public final class CoroutineStateMachine extends ContinuationImpl {
    public Function0 savedCallback;
    public Object result;
    public int label;
    public final SnackbarActionHandler outer;

    public CoroutineStateMachine(SnackbarActionHandler snackbarActionHandler, Continuation continuation) {
        super(continuation);
        this.outer = snackbarActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After storing the result and setting the sign bit of label, showSnackbar is re-entered
        // with null arguments and this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.showSnackbar(null, null, null, null, null, false, null, null, this);
    }
}
