/*
 * Resumption record for Loader.load. invokeSuspend stores the resumed value in result and sets the
 * top bit of stateFlags. It then calls parent.load again with this object, and returns whatever
 * load returns.
 */
package app.coroutine;

import coroutine.context.Continuation;
import coroutine.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Loader loader;
    public String text;
    public Object result;
    public int stateFlags;
    public final Loader parent;

    public ContinuationState(Loader parent, Continuation continuation) {
        super(continuation);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.parent.load(null, this);
    }
}
