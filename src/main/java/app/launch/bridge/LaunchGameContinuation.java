/*
 * Resume state for LaunchGameViewModel.launchGame$queryRecentThenChain, with public slots for a
 * view model, launch args and a CasinoUser. Resuming records the result, sets the top bit of label
 * and calls that static method again with owner, two nulls and itself.
 */
package app.launch.bridge;

import coroutines.ContinuationImpl;
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData;
import coroutine.context.Continuation;
import casino.CasinoUser;

public final class LaunchGameContinuation extends ContinuationImpl {
    public LaunchGameViewModel L$0;
    public LaunchGameArgsData L$1;
    public CasinoUser L$2;
    public Object result;
    public int label;
    public final LaunchGameViewModel owner;

    /**
     * The completion comes first and the view model second here, the reverse of the other
     * continuations in this package.
     */
    public LaunchGameContinuation(Continuation completion, LaunchGameViewModel launchGameViewModel) {
        super(completion);
        owner = launchGameViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return LaunchGameViewModel.launchGame$queryRecentThenChain(owner, null, null, this);
    }
}
