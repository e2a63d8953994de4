/*
 * Abstract base with no members that implements ActionData, extended by BonusPageChange.
 */
package app.welmerix;

import app.navigation4.ActionData;

public abstract class BonusPageEvent implements ActionData {}
