/*
 * Suspend lambda of two arguments that applies ActionIntent(value, true) to the owner. It is the
 * same flow as the hide variant except for the true flag, and it returns Unit without suspending.
 */
package app.effect;

import kotlinx.coroutines.flow.FlowCollector;
import app.navigation4.ActionIntent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ShowStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseInteractorViewModel owner;
    public final Object value;

    public ShowStateCoroutine(BaseInteractorViewModel owner, Object value, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to owner and value, so each start is independent.
        return new ShowStateCoroutine(owner, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to FlowCollector, so a non-null value of another type fails
        // with ClassCastException. The copy is then run with Unit.
        return ((ShowStateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the wrapped exception if resumed with a failure Result, before any state is
        // applied.
        ResultKt.throwOnFailure(obj);
        ActionIntent intent = new ActionIntent(this.value, true);
        this.owner.applyState(intent);
        return Unit.INSTANCE;
    }
}
