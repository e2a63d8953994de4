/*
 * Base type for SyvoDor actions, which are passed to the view model as ActionData.
 */
package syvodor;

import app.navigation4.ActionData;

public abstract class SyvoDorAction implements ActionData {
}
