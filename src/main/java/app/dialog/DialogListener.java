package app.dialog;

import app.navigation4.NavigationHandler;

/**
 * Adds no members; any implementation is simply a NavigationHandler.
 */
public interface DialogListener extends NavigationHandler {
}
