/*
 * Three-variant suspend lambda that combines a SyvoDorState with a SyvoDorInputState into one
 * screen-part state. invoke builds a fresh instance of the same variant, stores both inputs in
 * state and inputState, and runs invokeSuspend right away. No branch suspends, so the built state
 * is returned directly. Variant 0 builds EmailInputState, variant 1 builds PasswordInputState, and
 * any other value builds SubmitButtonState.
 */
package syvodor;

import kotlin.ResultKt;

import coroutine.SuspendLambda;

import kotlin.jvm.functions.Function3;

import syvodor.ui.EmailInputState;
import syvodor.ui.PasswordInputState;
import syvodor.ui.SubmitButtonState;

import com.norrivia.user.feature.syvodor.model.SyvoDorInputState;
import com.norrivia.user.feature.syvodor.model.SyvoDorState;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyvoDorStateMapper extends SuspendLambda implements Function3 {
    /**
     * state and inputState are set by invoke before invokeSuspend reads them; an instance made
     * only through the constructor leaves both null.
     */
    public SyvoDorState state;
    public SyvoDorInputState inputState;
    public final int variant;

    /**
     * arity goes to SuspendLambda; invoke always passes 3, one for each of the state, input and
     * continuation arguments.
     */
    public SyvoDorStateMapper(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        SyvoDorState syvoDorState = (SyvoDorState) first;
        SyvoDorInputState syvoDorInputState = (SyvoDorInputState) second;
        Continuation continuation = (Continuation) third;
        // Any variant other than 0 or 1 falls to the default and builds a variant-2 mapper, so
        // variant 5 becomes 2.
        switch (variant) {
            case 0:
                // A new instance is made on each call, so each call has its own state fields.
                SyvoDorStateMapper syvoDorStateMapper = new SyvoDorStateMapper(3, 0, continuation);
                syvoDorStateMapper.state = syvoDorState;
                syvoDorStateMapper.inputState = syvoDorInputState;
                return syvoDorStateMapper.invokeSuspend(Unit.INSTANCE);
            case 1:
                SyvoDorStateMapper syvoDorStateMapper2 = new SyvoDorStateMapper(3, 1, continuation);
                syvoDorStateMapper2.state = syvoDorState;
                syvoDorStateMapper2.inputState = syvoDorInputState;
                return syvoDorStateMapper2.invokeSuspend(Unit.INSTANCE);
            default:
                SyvoDorStateMapper syvoDorStateMapper3 = new SyvoDorStateMapper(3, 2, continuation);
                syvoDorStateMapper3.state = syvoDorState;
                syvoDorStateMapper3.inputState = syvoDorInputState;
                return syvoDorStateMapper3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result throws here before any field is read.
                ResultKt.throwOnFailure(result);
                SyvoDorState syvoDorState = this.state;
                SyvoDorInputState syvoDorInputState = this.inputState;
                // Only the e-mail is taken from the inputs. stepType, isLoading and message come
                // from the reopen state.
                return new EmailInputState(syvoDorState.getStepType(), syvoDorInputState.getEmail(), syvoDorState.isLoading(), syvoDorState.getErrorMessage());
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                SyvoDorState syvoDorState2 = this.state;
                SyvoDorInputState syvoDorInputState2 = this.inputState;
                // Like the e-mail branch, the password state takes only the e-mail from the
                // inputs, and the rest comes from the state.
                return new PasswordInputState(syvoDorState2.getStepType(), syvoDorInputState2.getEmail(), syvoDorState2.isLoading(), syvoDorState2.getErrorMessage());
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                SyvoDorState syvoDorState3 = this.state;
                SyvoDorInputState syvoDorInputState3 = this.inputState;
                // The submit state is the only one that also takes the password.
                return new SubmitButtonState(syvoDorState3.getStepType(), syvoDorInputState3.getEmail(), syvoDorInputState3.getPassword(), syvoDorState3.isLoading(), syvoDorState3.getErrorMessage());
        }
    }
}
