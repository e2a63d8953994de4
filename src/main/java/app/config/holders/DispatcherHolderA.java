package app.config.holders;

import app.kyc.document.DependencyModule;

import app.di7.ScopeModule;

import app.maps.MapsSupport;

public abstract class DispatcherHolderA {
    /**
     * Built once, when the class initializes, from DependencyModule(10).
     */
    public static final ScopeModule value = MapsSupport.createModule(new DependencyModule(10));
}
