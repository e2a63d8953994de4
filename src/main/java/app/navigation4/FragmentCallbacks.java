package app.navigation4;

import android.os.Bundle;

/**
 * Mirrors fragment lifecycle callbacks; onSaveInstanceState receives the bundle to write state
 * into.
 */
public interface FragmentCallbacks {

    void onAttach();

    void onDetach();

    void onCreate(Bundle bundle);

    void onSaveInstanceState(Bundle bundle);

    void onDestroyView();

    void onDestroy();

    void pause();

    void resume();

    void stop();
}
