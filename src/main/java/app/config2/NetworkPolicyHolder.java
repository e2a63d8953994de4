/*
 * Builds one Koin module at class load by passing ModuleConfigurer(14) to MapsSupport.buildModule.
 */
package app.config2;

import app.coroutines.ModuleConfigurer;
import org.koin.core.module.Module;
import app.maps.MapsSupport;

public abstract class NetworkPolicyHolder {

    public static final Module module = MapsSupport.buildModule(new ModuleConfigurer(14));
}
