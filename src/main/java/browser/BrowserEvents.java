/*
 * Declares an empty interface that inherits ActionData and adds no members of its own.
 */
package browser;

import app.navigation4.ActionData;

public interface BrowserEvents extends ActionData {
}
