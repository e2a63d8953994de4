/*
 * Empty abstract class that declares no members and implements nothing.
 */
package app.home.events;

public abstract class SectionsHolder {
}
