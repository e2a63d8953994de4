/*
 * Resumption record for FeatureFlagMapper.emit. On resume it stores the value and sets the top bit
 * of state. It then calls emit again with this object and returns its result.
 */
package app.emit;

import app.common.FeatureFlagMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final FeatureFlagMapper collector;

    public CollectContinuation(FeatureFlagMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
