/*
 * RxJava Action that, when run, pushes ActionIntent(null, false) into the owner's state through
 * applyState.
 */
package app.effect;

import app.navigation4.ActionIntent;

import io.reactivex.rxjava3.functions.Action;

public final class DeferredTrigger implements Action {
    public final int index;
    public final RxInteractorViewModel owner;

    public DeferredTrigger(RxInteractorViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches build the same intent, so index does not change the outcome.
        switch (this.index) {
            case 0:
                ActionIntent initialState = new ActionIntent(null, false);
                this.owner.applyState(initialState);
                return;
            default:
                ActionIntent initialState2 = new ActionIntent(null, false);
                this.owner.applyState(initialState2);
                return;
        }
    }
}
