/*
 * Two-argument callback that stores each JackpotData value it receives as the view model's
 * pageState. invoke builds a fresh instance through create, which binds the value to the jackpot
 * field, and then runs that instance's invokeSuspend with Unit. No step suspends, so pageState is
 * already updated when invoke returns.
 */
package app.home.events;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import jackpot.JackpotData;

public final class JackpotUpdater extends Nr.j_2 implements Function2 {
    public Object jackpot;
    public final HomeViewModel2 viewModel;

    public JackpotUpdater(HomeViewModel2 viewModel, Lr.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Lr.a_2 create(Object jackpot, Lr.a_2<?> continuation) {
        // One instance per value, so each value sits in its own jackpot field while every instance
        // shares the same view model.
        JackpotUpdater updater = new JackpotUpdater(viewModel, continuation);
        updater.jackpot = jackpot;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a JackpotData or null; any other type fails this cast with
        // ClassCastException.
        return ((JackpotUpdater) create((JackpotData) value, (Lr.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Hr.s_2.b(result);
        JackpotData jackpot = (JackpotData) this.jackpot;
        viewModel.pageState = jackpot;
        return Unit.INSTANCE;
    }
}
