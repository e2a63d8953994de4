/*
 * Resume state for GamesAppAvailability.hasGamesApp; invokeSuspend stores the resumed value in
 * result and calls hasGamesApp with null and itself.
 */
package app.integration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageContinuation extends ContinuationImpl {
    /**
     * Public slot that no code in this class reads or writes.
     */
    public GamesAppAvailability spilledAvailability;
    public Object result;
    public int label;
    public final GamesAppAvailability owner;

    public PageContinuation(GamesAppAvailability gamesAppAvailability, Continuation continuation) {
        super(continuation);
        this.owner = gamesAppAvailability;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 1 becomes -2147483647 here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasGamesApp(null, this);
    }
}
