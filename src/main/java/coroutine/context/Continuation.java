package coroutine.context;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine's continuation, under the package name the Java continuation frames take their
 * caller's continuation by (Kotlin's {@link kotlin.coroutines.Continuation}).
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {

    /** The given continuation under this name: itself if it is one, else one resuming it. */
    @SuppressWarnings("unchecked")
    static <T> Continuation<T> of(final kotlin.coroutines.Continuation<T> continuation) {
        if (continuation instanceof Continuation) {
            return (Continuation<T>) continuation;
        }
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
