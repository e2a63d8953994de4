package app.plugin.settings;

import deposit.MultiLambda;

import app.maps.MapsSupport;
import app.di7.ScopeModule;

public abstract class RegistryHolderB {
    public static final ScopeModule factory;

    static {
        // Built once at class initialization; every reader shares this module.
        factory = MapsSupport.buildModule(new MultiLambda(15));
    }
}
