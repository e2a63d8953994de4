/*
 * Coroutine block that tells a FiltersStore, through a SetDraggable event, whether a LazyListState
 * is scrolled to its top. create copies the captured store and list state onto a fresh
 * continuation, and invoke runs that copy. invokeSuspend finishes in one step without suspending.
 */
package app.compose.content;

import kotlin.ResultKt;
import coroutine.SuspendLambda;
import coroutine.context.Continuation;
import androidx.compose.foundation.lazy.LazyListState;
import filters.picker.FiltersPickerEvent;
import filters.picker.FiltersPickerViewModel;
import filters.picker.FiltersStore;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateContinuation extends SuspendLambda implements Function2 {
    public final FiltersStore store;
    public final LazyListState stateProvider;

    public StateUpdateContinuation(FiltersStore store, LazyListState stateProvider, Continuation continuation) {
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
        return ((StateUpdateContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure. Otherwise the event carries true only
        // at first visible index 0: index 0 gives SetDraggable(true) and index 3 gives
        // SetDraggable(false). The store must be a FiltersPickerViewModel, or the cast throws.
        ResultKt.throwOnFailure(obj);
        ((FiltersPickerViewModel) this.store).emitEvent(new FiltersPickerEvent.SetDraggable(this.stateProvider.getFirstVisibleItemIndex() == 0));
        return Unit.INSTANCE;
    }
}
