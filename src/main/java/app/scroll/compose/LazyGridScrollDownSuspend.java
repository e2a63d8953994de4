/*
 * One-shot coroutine body that, when the grid is being scrolled down, acts on the grid state and
 * then clears focus. invoke builds a fresh copy with create, carrying the three captured objects
 * and the new continuation, and runs it at once with Unit. The body never suspends and returns
 * Unit.
 */
package app.scroll.compose;

import androidx.compose.ui.platform.L0_2;
import androidx.compose.ui.platform.l0_2;

import com.norrivia.common.compose.state.LazyGridScrollDirectionState$ScrollDirection;

import coroutine.context.Continuation;

import coroutines.SuspendLambda;

import focus.FocusController;
import focus.FocusControllerImpl;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import lazygrid.LazyGridScrollState;

import result.ResultKt;

import scope.CoroutineScope;

public final class LazyGridScrollDownSuspend extends SuspendLambda implements Function2 {
    public final L0_2 lazyGridState;
    public final LazyGridScrollState scrollDirectionState;
    public final FocusController scrollController;

    public LazyGridScrollDownSuspend(final LazyGridScrollState lazyGridScrollState, final L0_2 lazyGridState, final FocusController scrollController, final Continuation continuation) {
        super(2, continuation);
        this.scrollDirectionState = lazyGridScrollState;
        this.lazyGridState = lazyGridState;
        this.scrollController = scrollController;
    }

    public final Continuation create(final Object o, final Continuation continuation) {
        return new LazyGridScrollDownSuspend(this.scrollDirectionState, this.lazyGridState, this.scrollController, continuation);
    }

    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failed result, before any state is read.
        ResultKt.throwOnFailure(o);
        // Only react when the grid is being scrolled downwards.
        if (this.scrollDirectionState.scrollStateSnapshot.getValue() == LazyGridScrollDirectionState$ScrollDirection.Down) {
            final L0_2 lazyGridState = this.lazyGridState;
            // The grid state may be null, in which case only the focus is cleared.
            if (lazyGridState != null) {
                ((l0_2) lazyGridState).a.a();
            }
            ((FocusControllerImpl) this.scrollController).clearFocus(false, true);
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(final Object o, final Object o2) {
        return ((LazyGridScrollDownSuspend) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
