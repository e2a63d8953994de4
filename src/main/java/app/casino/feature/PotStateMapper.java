/*
 * Maps a CasinoUser to its id as a suspend function. invoke builds a fresh instance through
 * create, holding the user in pot, then runs invokeSuspend at once, which returns the id without
 * suspending.
 */
package app.casino.feature;

import coroutine.SuspendLambda;
import coroutine.context.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import casino.CasinoUser;

// Maps a CasinoUser to its id
public final class PotStateMapper extends SuspendLambda implements Function2 {
	public Object pot;

	@Override
	public final Continuation create(Object object, Continuation completion) {
		// A new instance per call keeps concurrent calls from sharing pot.
		PotStateMapper potStateMapper = new PotStateMapper(2, completion);
		potStateMapper.pot = object;
		return potStateMapper;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((PotStateMapper)this.create((CasinoUser)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object object) {
		CoroutineSingletons sa = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result passed in is rethrown before the id is read.
		ResultKt.throwOnFailure(object);
		// pot must be a CasinoUser, or this throws ClassCastException.
		return ((CasinoUser)this.pot).id;
	}

	public PotStateMapper(int i, Continuation continuation) {
		super(i, continuation);
	}
}
