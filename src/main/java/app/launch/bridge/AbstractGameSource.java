/*
 * Abstract ActionData base with no members of its own.
 */
package app.launch.bridge;

import app.navigation4.ActionData;

public abstract class AbstractGameSource implements ActionData {
}
