/*
 * Stores each JackpotData it receives in a JackpotComponent. invoke copies itself through create
 * with the new value in pot. invokeSuspend then writes that value to the component's currentPot
 * and returns Unit without suspending.
 */
package app.casino.feature;

import coroutine.SuspendLambda;
import coroutine.context.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import jackpot.JackpotData;

// Stores each received JackpotData as the component's current pot
public final class PotStoreUpdater extends SuspendLambda implements Function2 {
	public Object pot;
	/**
	 * Passed on to every copy made by create, so all values land on one component.
	 */
	public final JackpotComponent store;

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((PotStoreUpdater) this.create((JackpotData) p1, (Continuation) p2))
				.invokeSuspend(Unit.INSTANCE);
	}

	public PotStoreUpdater(JackpotComponent store, Continuation continuation) {
		super(2, continuation);
		this.store = store;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		// Each copy holds its own pot but the same store; the latest call's value stays.
		PotStoreUpdater st = new PotStoreUpdater(this.store, continuation);
		st.pot = object;
		return st;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		CoroutineSingletons sa = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown here, before currentPot is overwritten.
		ResultKt.throwOnFailure(object);
		JackpotData pot = (JackpotData) this.pot;
		this.store.currentPot = pot;
		return Unit.INSTANCE;
	}
}
