package coroutine;

import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;

/**
 * A suspend lambda's frame, under the name the Java lambda classes extend: Kotlin's suspend
 * lambda (a continuation frame that is also a function of the given arity), whose create takes and
 * gives the continuation under {@link Continuation}'s name. The lambdas implement the raw function
 * interfaces, so this one is raw too.
 */
@SuppressWarnings("rawtypes")
public abstract class SuspendLambda extends ContinuationImpl
        implements FunctionBase, kotlin.coroutines.jvm.internal.SuspendFunction, Continuation {

    private final int arity;

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    /**
     * A fresh frame of this lambda for the value, resuming completion when done; a lambda that is
     * only invoked directly (not started as a coroutine) has none, as in Kotlin.
     */
    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(value, Continuation.of(completion));
    }
}
