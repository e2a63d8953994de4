package app.screen2;

/**
 * Single shared instance of a ScreenEventBase subclass that carries no data.
 */
public final class EmptyScreenEvent extends ScreenEventBase {

    public static final EmptyScreenEvent INSTANCE = new EmptyScreenEvent();
}
