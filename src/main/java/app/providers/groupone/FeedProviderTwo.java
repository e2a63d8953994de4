package app.providers.groupone;

import app.coroutines.ModuleConfigurer;
import app.di7.ScopeModule;
import app.maps.MapsSupport;

public abstract class FeedProviderTwo {
    /**
     * Built once when the class initializes and shared by every reader of PROVIDER.
     */
    public static final ScopeModule PROVIDER = MapsSupport.buildModule(new ModuleConfigurer(2));
}
