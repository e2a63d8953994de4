package Nr;

import Lr.a_2;
import kotlin.coroutines.CoroutineContext;

/**
 * A suspend lambda's frame under its short name, as the Java lambda classes extend it: Kotlin's suspend lambda
 * ({@link coroutine.SuspendLambda}, the same frame under its other name), whose create takes and gives the
 * continuation under {@link a_2}'s name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class j_2 extends coroutine.SuspendLambda implements a_2<Object> {

    public j_2(int arity, a_2 completion) {
        super(arity, completion);
    }

    /**
     * A fresh frame of this lambda for the value, resuming completion when done; a lambda that is only invoked
     * directly (not started as a coroutine) has none, as in Kotlin.
     */
    public a_2 create(Object value, a_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public coroutine.context.Continuation create(Object value, coroutine.context.Continuation completion) {
        a_2<?> frame = completion instanceof a_2 ? (a_2) completion : of(completion);
        return (coroutine.context.Continuation) create(value, frame);
    }

    /** The given continuation under {@link a_2}'s name: one resuming it. */
    private static a_2<Object> of(final kotlin.coroutines.Continuation<Object> target) {
        return new a_2<Object>() {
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
