/*
 * Continuation frame for a suspended MappingCollector.emit call, keeping its label and the resumed
 * result.
 */
package continuation;

import app.dispatch.MappingCollector;
import coroutine.context.Continuation;
import coroutine.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
	public Object result;
	public final MappingCollector source;
	public int label;

	public EmitContinuation(MappingCollector source, Continuation completion) {
		super(completion);
		this.source = source;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Stores the resumed value before re-entering emit with this same frame.
		this.result = result;
		// Sets only the sign bit, so the lower label bits remain.
		label |= Integer.MIN_VALUE;
		return source.emit(null, this);
	}
}
