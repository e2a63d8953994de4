/*
 * Two-argument suspend lambda, run with a coroutine scope, that triggers the browser view model's
 * balance-refresh use case once and finishes with Unit. It has no suspension point, so a single
 * invokeSuspend pass completes it. Each invoke builds a fresh instance bound to the same view
 * model before running it.
 */
package browser;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import coroutine.context.Continuation;
import coroutine.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class BridgeSyncContinuation extends SuspendLambda implements Function2 {
	public final LottoBrowserViewModel bridge;

	public BridgeSyncContinuation(LottoBrowserViewModel bridge, Continuation completion) {
		// The 2 is the lambda's arity: scope plus continuation.
		super(2, completion);
		this.bridge = bridge;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new BridgeSyncContinuation(bridge, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Starts a new copy with Unit as the start value, so the receiving instance's state is
		// never reused.
		return ((BridgeSyncContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If resumed with a failure, this rethrows it and the refresh is never triggered.
		ResultKt.throwOnFailure(result);
		bridge.getRefreshUserBalanceIfNeededUseCase().subscribe();
		return Unit.INSTANCE;
	}
}
