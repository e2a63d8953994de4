package app.config.holders;

import app.kyc.document.DependencyModule;

import app.di7.ScopeModule;

import app.maps.MapsSupport;

public abstract class DispatcherHolderC {
    /**
     * Built once, when the class initializes, from DependencyModule(13).
     */
    public static final ScopeModule value = MapsSupport.createModule(new DependencyModule(13));
}
