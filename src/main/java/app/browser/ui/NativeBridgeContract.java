/*
 * Adds no members beyond FragmentCallbacks, so implementers take on exactly that contract.
 */
package app.browser.ui;

import app.navigation4.FragmentCallbacks;

public interface NativeBridgeContract extends FragmentCallbacks {
}
