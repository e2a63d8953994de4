/*
 * Holds the suspension state for MappingCollector.emit. When resumed, invokeSuspend records the
 * result, sets the sign bit of flags and calls emit again with itself.
 */
package app.casino.feature;

import coroutine.ContinuationImpl;
import app.dispatch.MappingCollector;
import coroutine.context.Continuation;

// Continuation of MappingCollector.emit; resumes emit with the received result
public final class EmitContinuation extends ContinuationImpl {
	public Object result;
	public int flags;
	public final MappingCollector collector;

	public EmitContinuation(MappingCollector collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		this.flags |= Integer.MIN_VALUE;
		// The value argument is null; the resumed result travels through this continuation's
		// result field instead.
		return this.collector.emit(null, this);
	}
}
