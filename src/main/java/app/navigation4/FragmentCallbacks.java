/*
 * Lifecycle callback set in which four hooks default to doing nothing. The default
 * onCreate(Bundle) does not forward to onCreate().
 */
package app.navigation4;

import android.os.Bundle;

public interface FragmentCallbacks {

    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onCreate(Bundle bundle) {
    }

    void onCreate();

    default void onStart() {
    }

    void onRestoreInstanceState(Bundle bundle);

    void onViewCreated();

    void onSaveInstanceState(Bundle bundle);

    void onDestroyView();

    void onDestroy();

    void pause();

    void resume();

    void stop();
}
