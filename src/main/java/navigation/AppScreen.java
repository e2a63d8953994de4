package navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

public abstract class AppScreen extends Screen {

    /**
     * Used in case we need to open a fragment, not an activity.
     */
    public Fragment getFragment() {
        return null;
    }

    /**
     * Used in case we need to open an activity, not fragment.
     *
     * @param context context
     */
    public Intent getActivityIntent(Context context) {
        // Returning null here makes AppNavigator open a fragment instead of starting an activity.
        return null;
    }
}
