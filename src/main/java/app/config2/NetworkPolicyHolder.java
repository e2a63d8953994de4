package app.config2;

import app.coroutines.ModuleConfigurer;
import app.di7.ScopeModule;
import app.maps.MapsSupport;

public abstract class NetworkPolicyHolder {

    /**
     * Built once at class initialization and shared by every reader of this field.
     */
    public static final ScopeModule module = MapsSupport.buildModule(new ModuleConfigurer(14));
}
