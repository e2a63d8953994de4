package app.compose.content;

import results.ResultKt;
import coroutines.SuspendLambda;
import coroutine.context.Continuation;
import state.StateProvider;
import filters.picker.FilterEvent;
import filters.picker.FiltersPickerViewModel;
import filters.picker.FiltersStore;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import scope.CoroutineScope;

public final class StateUpdateContinuation extends SuspendLambda implements Function2 {
    public final FiltersStore store;
    public final StateProvider stateProvider;

    public StateUpdateContinuation(FiltersStore store, StateProvider stateProvider, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateUpdateContinuation(this.store, this.stateProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create, so repeated launches never share one
        // instance's state.
        return ((StateUpdateContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before any event is sent. A count of 0 dispatches
        // FilterEvent(true); any other count dispatches false.
        ResultKt.throwOnFailure(obj);
        ((FiltersPickerViewModel) this.store).dispatch(new FilterEvent(this.stateProvider.getCount() == 0));
        return Unit.INSTANCE;
    }
}
