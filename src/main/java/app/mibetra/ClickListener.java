/*
 * Handles clicks for a MibeTraFragment view by forwarding a store action to the fragment's view
 * model. The view model is cast to ClickHandler and then to StorePresenter before handleAction
 * runs.
 */
package app.mibetra;

import android.view.View;

/**
 * Sends OpenStoreAction to the fragment's view model. kind selects the branch.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final MibeTraFragment owner;

    public ClickListener(MibeTraFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run the same steps, so every kind value gives the same result.
        switch (this.kind) {
            case 0:
                // The view model must also be a StorePresenter, or the cast below throws
                // ClassCastException.
                ClickHandler clickHandler = (ClickHandler) this.owner.getViewModel();
                OpenStoreAction mibeTraAction = OpenStoreAction.INSTANCE;
                ((StorePresenter) clickHandler).handleAction(mibeTraAction);
                return;
            default:
                ClickHandler clickHandler2 = (ClickHandler) this.owner.getViewModel();
                OpenStoreAction mibeTraAction2 = OpenStoreAction.INSTANCE;
                ((StorePresenter) clickHandler2).handleAction(mibeTraAction2);
                return;
        }
    }
}
