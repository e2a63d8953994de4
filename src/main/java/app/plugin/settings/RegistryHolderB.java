/*
 * Builds one Koin Module when the class first loads and keeps it in factory.
 */
package app.plugin.settings;

import deposit.MultiLambda;

import app.maps.MapsSupport;
import org.koin.core.module.Module;

public abstract class RegistryHolderB {
    public static final Module factory;

    static {
        factory = MapsSupport.buildModule(new MultiLambda(15));
    }
}
