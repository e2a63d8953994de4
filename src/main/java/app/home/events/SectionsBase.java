/*
 * Abstract base with no members; subclasses count as ScreenEvent values.
 */
package app.home.events;

import app.navigation4.ScreenEvent;

public abstract class SectionsBase implements ScreenEvent {
}
