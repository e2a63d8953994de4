package coroutine;

import kotlin.coroutines.Continuation;

/**
 * The suspend-function frame the Java continuation classes extend, under this package's name:
 * Kotlin's {@link kotlin.coroutines.jvm.internal.ContinuationImpl} on the caller's continuation.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
