/*
 * Builds one Koin Module when the class first loads and keeps it in factory.
 */
package app.plugin.registry;

import deposit.MultiLambda;

import app.maps.MapsSupport;
import org.koin.core.module.Module;

public abstract class RegistryHolderA {
    public static final Module factory;

    static {
        factory = MapsSupport.buildModule(new MultiLambda(12));
    }
}
