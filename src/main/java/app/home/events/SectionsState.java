/*
 * Marker interface that adds nothing to ActionData.
 */
package app.home.events;

import app.navigation4.ActionData;

public interface SectionsState extends ActionData {
}
