/*
 * Continuation frame for a suspending SaveAnsweredSurveyUseCase.execute call, with slots for an
 * owner and a key kept across suspensions.
 */
package support;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public SaveAnsweredSurveyUseCase savedOwner;
    public String savedKey;
    public Object result;
    public int label;
    public final SaveAnsweredSurveyUseCase outer;

    public SuspendCallState(SaveAnsweredSurveyUseCase saveAnsweredSurveyUseCase, Continuation continuation) {
        super(continuation);
        this.outer = saveAnsweredSurveyUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the result stored and the sign bit of label set, execute is re-entered with a null
        // first argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
