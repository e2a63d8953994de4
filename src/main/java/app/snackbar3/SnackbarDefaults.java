/*
 * Composition-local key created once, with its default from ProviderFunction(16) and
 * EmptyMarker.structuralPolicy as its policy.
 */
package app.snackbar3;

import app.promotion.active.ProviderFunction;

import runtime.EmptyMarker;
import runtime.CompositionLocalKey;

public abstract class SnackbarDefaults {
    public static final CompositionLocalKey defaultSnackbarConfig = new CompositionLocalKey(new ProviderFunction(16), EmptyMarker.structuralPolicy);
}
