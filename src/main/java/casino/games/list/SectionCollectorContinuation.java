/*
 * Holds the state of one suspended FeatureFlagMapper.emit call; resuming it records the incoming
 * value and calls emit again, passing itself.
 */
package casino.games.list;

import app.common.FeatureFlagMapper;

public final class SectionCollectorContinuation extends Nr.c_2 {
    public int label;
    public final FeatureFlagMapper collector;
    public Object result;

    public SectionCollectorContinuation(FeatureFlagMapper featureFlagMapper, Lr.a_2 continuation) {
        super(continuation);
        this.collector = featureFlagMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps label's lower bits while making the value negative, and emit
        // receives both label and result through this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
