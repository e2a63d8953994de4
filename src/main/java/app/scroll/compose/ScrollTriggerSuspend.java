/*
 * Coroutine body that checks a boolean State once and, when it is true, sends LoadMoreAction to
 * the onTrigger callback. invoke builds a fresh copy through create and runs it at once with Unit,
 * and the body never suspends.
 */
package app.scroll.compose;

import coroutine.context.Continuation;

import coroutine.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import search.LoadMoreAction;

public final class ScrollTriggerSuspend extends SuspendLambda implements Function2 {
    public final Function1 onTrigger;
    public final State triggerState;

    public ScrollTriggerSuspend(final Function1 onTrigger, final State triggerState, final Continuation continuation) {
        super(2, continuation);
        this.onTrigger = onTrigger;
        this.triggerState = triggerState;
    }

    public final Continuation create(final Object o, final Continuation continuation) {
        return new ScrollTriggerSuspend(this.onTrigger, this.triggerState, continuation);
    }

    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // The value is read when the body runs, after any failed start result has been rethrown. A
        // false value sends nothing, and a true value sends exactly one action per run.
        if (((Boolean) this.triggerState.getValue()).booleanValue()) {
            this.onTrigger.invoke(LoadMoreAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(final Object o, final Object o2) {
        return ((ScrollTriggerSuspend) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
