package app.navigation4;

import reactive.Observable;
import reactive.StateStream;

/**
 * Rx counterpart: details as StateStream and Observable, plus lifecycle hooks.
 */
public interface ScreenContract {

    StateStream getDetails();

    void begin();

    void end();

    Observable getDetailsFlow();

    void dispose();

    void bind(ActionData actionData);
}
