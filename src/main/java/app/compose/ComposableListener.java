/*
 * Extends NavigationHandler and declares no members of its own.
 */
package app.compose;

import app.navigation4.NavigationHandler;

public interface ComposableListener extends NavigationHandler {}
