/*
 * Copies each emitted WinnersSection into the HomeViewModel2 it was built with. create makes a
 * fresh instance per value, binding the value to the winners field, and invoke runs that
 * instance's invokeSuspend at once, so each instance handles exactly one value.
 */
package app.home.events;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import app.search.WinnersSection;

/**
 * Each emitted WinnersSection is stored as viewModel.winnersState. Nothing suspends, so the update
 * is done before invoke returns.
 */
public final class WinnersUpdater extends Nr.j_2 implements Function2 {
    public Object winners;
    public final HomeViewModel2 viewModel;

    public WinnersUpdater(HomeViewModel2 viewModel, Lr.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Lr.a_2 create(Object winners, Lr.a_2<?> continuation) {
        // The continuation goes to the new instance, while the view model stays the one held by
        // this instance.
        WinnersUpdater updater = new WinnersUpdater(viewModel, continuation);
        updater.winners = winners;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a WinnersSection or null; other types fail this cast with
        // ClassCastException.
        return ((WinnersUpdater) create((WinnersSection) value, (Lr.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Hr.s_2.b(result);
        WinnersSection winners = (WinnersSection) this.winners;
        viewModel.winnersState = winners;
        return Unit.INSTANCE;
    }
}
