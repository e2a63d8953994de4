/*
 * Coroutine body that requests focus on the captured FocusRequester and returns Unit without
 * suspending. invoke makes a fresh copy through create, with the same requester and the new
 * continuation, and runs it immediately. A failed start result is rethrown by throwOnFailure
 * before focus is requested.
 */
package app.scroll.compose;

import coroutine.context.Continuation;

import coroutine.SuspendLambda;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ResetScrollSuspend extends SuspendLambda implements Function2 {
    public final FocusRequester resettable;

    public ResetScrollSuspend(final FocusRequester resettable, final Continuation continuation) {
        super(2, continuation);
        this.resettable = resettable;
    }

    public final Continuation create(final Object o, final Continuation continuation) {
        return new ResetScrollSuspend(this.resettable, continuation);
    }

    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        this.resettable.requestFocus();
        return Unit.INSTANCE;
    }

    public final Object invoke(final Object o, final Object o2) {
        return ((ResetScrollSuspend) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
