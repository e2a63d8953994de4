/*
 * Marker interface with no members of its own that extends ScreenContract.
 */
package app.welmerix;

import app.navigation4.ScreenContract;

public interface BonusPageCommand extends ScreenContract {
}
