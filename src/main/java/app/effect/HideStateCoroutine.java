/*
 * Suspend lambda of two arguments that applies ActionIntent(value, false) to the owner. It
 * finishes in one step without suspending and returns Unit.
 */
package app.effect;

import app.navigation4.ActionIntent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class HideStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseInteractorViewModel owner;
    public final Object value;

    public HideStateCoroutine(BaseInteractorViewModel owner, Object value, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideStateCoroutine(owner, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts a new copy with Unit as the resume value, so throwOnFailure below passes.
        return ((HideStateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a Kotlin failure Result; otherwise the state update goes
        // ahead.
        ResultKt.throwOnFailure(obj);
        ActionIntent intent = new ActionIntent(this.value, false);
        this.owner.applyState(intent);
        return Unit.INSTANCE;
    }
}
