package app.shared.state;

import app.di7.ScopeModule;
import app.maps.MapsSupport;
import app.version.dialog.DispatchingFunction;

public abstract class SharedStateHolder {
    /**
     * Built once at class initialization; every reader gets this same module.
     */
    public static final ScopeModule sharedState = MapsSupport.buildModule(new DispatchingFunction(6));
}
