package app.navigation4;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Rx counterpart: details as Flowable and Observable, plus lifecycle hooks.
 */
public interface ScreenContract {

    Flowable getDetails();

    void begin();

    void end();

    Observable getDetailsFlow();

    void dispose();

    void bind(ActionData actionData);
}
