/*
 * Continuation frame for a suspended PromotionFlowCollector.emit call, with a collector slot,
 * state label and resumed result.
 */
package app.promotions;

import kotlinx.coroutines.flow.FlowCollector;
import coroutine.context.Continuation;
import coroutine.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
	public FlowCollector collector;
	public final PromotionFlowCollector flow;
	public int label;
	public Object result;

	public StateContinuation(PromotionFlowCollector flow, Continuation completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Stores the resumed value before re-entering emit with this same frame.
		this.result = result;
		// Sets only the sign bit, so the lower label bits remain.
		label |= Integer.MIN_VALUE;
		return flow.emit(null, this);
	}
}
