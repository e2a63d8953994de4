package app.screen2;

import app.navigation4.ActionData;

/**
 * Abstract base with no members that makes each subclass an ActionData.
 */
public abstract class ScreenEventBase implements ActionData {
}
