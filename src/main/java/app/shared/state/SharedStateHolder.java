/*
 * Builds a Koin module once at class load through MapsSupport.buildModule, with a
 * DispatchingFunction(6) as its definition.
 */
package app.shared.state;

import org.koin.core.module.Module;
import app.maps.MapsSupport;
import app.version.dialog.DispatchingFunction;

public abstract class SharedStateHolder {
    public static final Module sharedState = MapsSupport.buildModule(new DispatchingFunction(6));
}
