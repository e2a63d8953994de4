/*
 * Interface that adds nothing to ScreenLifecycle; PostMessageBridge casts its host's view model to
 * it.
 */
package app.launch.bridge;

import app.navigation4.ScreenLifecycle;

public interface GameHostSession extends ScreenLifecycle {
}
