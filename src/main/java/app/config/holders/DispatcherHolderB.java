/*
 * Holds a Koin Module built once, at class load, by MapsSupport.createModule from a
 * DependencyModule constructed with 11.
 */
package app.config.holders;

import app.kyc.document.DependencyModule;

import org.koin.core.module.Module;

import app.maps.MapsSupport;

public abstract class DispatcherHolderB {
    public static final Module value = MapsSupport.createModule(new DependencyModule(11));
}
