/*
 * Marker interface adding no members to ScreenContract.
 */
package app.mibetra;

import app.navigation4.ScreenContract;

public interface ClickHandler extends ScreenContract {
}
