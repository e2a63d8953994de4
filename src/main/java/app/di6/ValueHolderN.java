package app.di6;

import app.kyc.document.DependencyModule;

import app.di7.ScopeModule;

import app.maps.MapsSupport;

public abstract class ValueHolderN {
    /**
     * Built once, when the class initializes, from DependencyModule(18).
     */
    public static final ScopeModule value = MapsSupport.createModule(new DependencyModule(18));
}
