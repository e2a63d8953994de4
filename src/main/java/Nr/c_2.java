package Nr;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The suspend-function frame the Java continuation classes extend, under its short name: Kotlin's
 * {@link ContinuationImpl} on the caller's continuation.
 */
public abstract class c_2 extends ContinuationImpl {

    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
