/*
 * Exposes a Koin Module built once at class load by MapsSupport from ModuleConfigurer variant 3.
 */
package app.providers.groupthree;

import app.coroutines.ModuleConfigurer;
import org.koin.core.module.Module;
import app.maps.MapsSupport;

public abstract class FeedProviderThree {
    public static final Module PROVIDER = MapsSupport.buildModule(new ModuleConfigurer(3));
}
