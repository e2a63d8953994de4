package app.navigation4;

/**
 * Stateless event whose three shared instances are told apart only by identity.
 */
public final class TransitionEvent extends BaseEvent {

    public static final TransitionEvent OPEN = new TransitionEvent();

    public static final TransitionEvent CLOSE = new TransitionEvent();

    public static final TransitionEvent REPLACE = new TransitionEvent();

}
