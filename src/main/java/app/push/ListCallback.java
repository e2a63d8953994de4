package app.push;

import java.util.List;

/**
 * Delivers a list result. LifecycleListener forwards it to PushState.handleList.
 */
public interface ListCallback {

    void onResult(List result);
}
