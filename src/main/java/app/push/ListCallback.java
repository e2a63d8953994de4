package app.push;

import java.util.List;

/**
 * Delivers a list result. LifecycleListener forwards it to PushState.handleList.
 */
public interface ListCallback {

    void onResult(List result);

    /** Takes back items that could not be sent, handing them on like a fresh result. */
    default void restore(List items) {
        onResult(items);
    }
}
