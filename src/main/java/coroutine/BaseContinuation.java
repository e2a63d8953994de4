package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The suspend-function frame the survey repository's Java continuations extend: Kotlin's
 * {@link ContinuationImpl} on the caller's continuation.
 */
public abstract class BaseContinuation extends ContinuationImpl {

    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
