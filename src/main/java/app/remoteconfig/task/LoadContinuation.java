/*
 * Resume state for RemoteConfigRepository.loadConfig; invokeSuspend saves the resumed value and
 * calls the static loadConfig with owner and itself, so re-entry goes through the static form.
 */
package app.remoteconfig.task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public RemoteConfigRepository spilledRepository;
    public Object result;
    public int label;
    public final RemoteConfigRepository owner;

    public LoadContinuation(RemoteConfigRepository remoteConfigRepository, Continuation continuation) {
        super(continuation);
        this.owner = remoteConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set, so for example label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return RemoteConfigRepository.loadConfig(this.owner, this);
    }
}
