/*
 * Carries state for a suspending RemoteConfigRepository.fetchRemoteConfig; when ContinuationImpl
 * resumes it, invokeSuspend records the value and calls fetchRemoteConfig again with this object.
 */
package app.remoteconfig.task;

import common.result.LaunchState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    /**
     * The four spilled fields are public and assigned by no code in this class.
     */
    public RemoteConfigRepository spilledRepository;
    public String spilledText;
    public RemoteConfigRepository spilledTarget;
    public LaunchState spilledState;
    public Object result;
    public int label;
    public final RemoteConfigRepository owner;

    public FetchContinuation(RemoteConfigRepository remoteConfigRepository, Continuation continuation) {
        super(continuation);
        this.owner = remoteConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE turns label 3 into -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRemoteConfig(this);
    }
}
