/*
 * Screen lifecycle callback that also receives a single value of any type.
 */
package app.callback;

import app.navigation4.ScreenLifecycle;

public interface ValueCallback2 extends ScreenLifecycle {
    void accept(Object value);
}
