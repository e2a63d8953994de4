package app.providers.groupthree;

import app.coroutines.ModuleConfigurer;
import app.di7.ScopeModule;
import app.maps.MapsSupport;

public abstract class FeedProviderThree {
    public static final ScopeModule PROVIDER = MapsSupport.buildModule(new ModuleConfigurer(3));
}
