/*
 * Flow that wraps an upstream flow and, on collection, wraps the downstream collector in a
 * PromotionFlowCollector sharing the same repository. The mode passed to that wrapper is picked
 * from count, and upstream is collected through it with the caller's continuation. The result is
 * the suspension marker when upstream suspends, otherwise Unit.
 */
package app.promotions;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
	public final int count;
	public final Flow upstream;
	public final PromotionsRepository mapper;

	public MappedFlow(Flow upstream, PromotionsRepository mapper, int count) {
		this.count = count;
		this.upstream = upstream;
		this.mapper = mapper;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		// Only 0 and 1 pass through as their own mode; any other count, such as 2 or 7, selects
		// mode 2.
		switch (count) {
			case 0:
				PromotionFlowCollector stateFlow = new PromotionFlowCollector(collector, mapper, 0);
				Object state = upstream.collect(stateFlow, continuation);
				// Passing the suspension marker back unchanged lets the caller suspend; any
				// completed value is replaced by Unit.
				return state == CoroutineSingletons.COROUTINE_SUSPENDED ? state : Unit.INSTANCE;
			case 1:
				PromotionFlowCollector collectFlow = new PromotionFlowCollector(collector, mapper, 1);
				Object result = upstream.collect(collectFlow, continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
			default:
				PromotionFlowCollector userFlow = new PromotionFlowCollector(collector, mapper, 2);
				Object userResult = upstream.collect(userFlow, continuation);
				return userResult == CoroutineSingletons.COROUTINE_SUSPENDED ? userResult : Unit.INSTANCE;
		}
	}
}
