package app.navigation4;

/**
 * Abstract base with no members that makes each subclass a ScreenEvent.
 */
public abstract class BaseEvent implements ScreenEvent {
}
