package app.browser.ui;

import app.presentation.base.InteractorPresenter;

public abstract class AbstractBridgeHandler extends InteractorPresenter implements NativeBridgeContract {
    protected AbstractBridgeHandler() {
        // No interactors: an empty list (a null one fails the base's non-null check).
        super();
    }
}
