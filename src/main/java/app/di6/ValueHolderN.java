/*
 * Holds a Koin Module built once, at class load, by MapsSupport.createModule from a
 * DependencyModule constructed with 18.
 */
package app.di6;

import app.kyc.document.DependencyModule;

import org.koin.core.module.Module;

import app.maps.MapsSupport;

public abstract class ValueHolderN {
    public static final Module value = MapsSupport.createModule(new DependencyModule(18));
}
