/*
 * Resume state for GameLaunchCollector.emit. It keeps the last result and label and offers three
 * public slots that this class itself never reads or writes.
 */
package app.launch.bridge;

import coroutines.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import common.result.BingoProvider;
import coroutine.context.Continuation;

public final class EmitChainContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public GameLaunchCollector L$0;
    public FlowCollector L$1;
    public BingoProvider L$2;
    public final GameLaunchCollector owner;

    public EmitChainContinuation(GameLaunchCollector gameLaunchCollector, Continuation completion) {
        super(completion);
        owner = gameLaunchCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the top bit of label and keeps the lower bits, so label 1 becomes 0x80000001. It
        // then re-enters owner.emit with a null value and this object as continuation.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
