package coroutine.context;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine's continuation, under the package name the Java continuation frames take their
 * caller's continuation by (Kotlin's {@link kotlin.coroutines.Continuation}; the frames use it
 * raw, so it carries no type argument of its own).
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {

    /** The given continuation under this name: itself if it is one, else one resuming it. */
    @SuppressWarnings("unchecked")
    static Continuation of(final kotlin.coroutines.Continuation<?> continuation) {
        if (continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        final kotlin.coroutines.Continuation<Object> target = (kotlin.coroutines.Continuation<Object>) continuation;
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
