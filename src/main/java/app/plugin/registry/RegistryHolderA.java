package app.plugin.registry;

import deposit.MultiLambda;

import app.maps.MapsSupport;
import app.di7.ScopeModule;

public abstract class RegistryHolderA {
    public static final ScopeModule factory;

    static {
        // Built once at class initialization; every reader shares this module.
        factory = MapsSupport.buildModule(new MultiLambda(12));
    }
}
