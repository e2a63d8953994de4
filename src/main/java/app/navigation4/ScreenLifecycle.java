package app.navigation4;

import app.content.mapping.StateFlow;

/**
 * Screen contract: events and effects exposed as StateFlow, plus lifecycle hooks.
 */
public interface ScreenLifecycle {

    void bind(ActionData actionData);

    StateFlow getEvents();

    StateFlow getEffects();

    void initialize();

    void finish();

    void dispose();
}
