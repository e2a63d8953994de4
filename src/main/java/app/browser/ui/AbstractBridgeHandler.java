package app.browser.ui;

import app.presentation.base.InteractorPresenter;

public abstract class AbstractBridgeHandler extends InteractorPresenter implements NativeBridgeContract {
    protected AbstractBridgeHandler() {
        // Every subclass passes null as the InteractorPresenter constructor argument.
        super(null);
    }
}
