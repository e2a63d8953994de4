/*
 * Continuation frame for a suspended PromotionFlowCollector.emit call, adding slots for a
 * collector, a UserDataConfig item and a promotions state.
 */
package app.promotions;

import kotlinx.coroutines.flow.FlowCollector;
import app.featureflags3.UserDataConfig;
import app.promotions.state.PromotionsState;
import coroutine.context.Continuation;
import coroutine.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
	public FlowCollector collector;
	public final PromotionFlowCollector flow;
	/**
	 * These slots are not assigned in this class; they start null.
	 */
	public UserDataConfig item;
	public int label;
	public Object result;
	public PromotionsState state;

	public ItemContinuation(PromotionFlowCollector flow, Continuation completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Stores the resumed value, then re-enters emit with this frame.
		this.result = result;
		// Sets only the sign bit, leaving the lower label bits unchanged.
		label |= Integer.MIN_VALUE;
		return flow.emit(null, this);
	}
}
