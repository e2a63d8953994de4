/*
 * Exposes a Koin Module built once at class load by MapsSupport from ModuleConfigurer variant 1.
 */
package app.providers.groupone;

import app.coroutines.ModuleConfigurer;
import org.koin.core.module.Module;
import app.maps.MapsSupport;

public abstract class FeedProviderOne {
    public static final Module PROVIDER = MapsSupport.buildModule(new ModuleConfigurer(1));
}
