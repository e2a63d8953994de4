package coroutine.internal;

import kotlin.coroutines.Continuation;

/**
 * The suspend-function frame the promotion flow's Java continuations extend, under this package's name:
 * Kotlin's {@link kotlin.coroutines.jvm.internal.ContinuationImpl} on the caller's continuation.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
