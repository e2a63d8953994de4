package app.navigation4;

import kotlinx.coroutines.flow.StateFlow;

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
