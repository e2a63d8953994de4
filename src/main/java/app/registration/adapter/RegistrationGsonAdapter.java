package app.registration.adapter;

import analytics.wiring.AnalyticsManager;

import app.network2.BaseRegistrationPresenter;

import com.google.gson.Gson;

import com.norrivia.core.navigation.ScreenType;

import java.util.Locale;

public final class RegistrationGsonAdapter extends BaseRegistrationPresenter {
    /**
     * Passes both dependencies to the base class unchanged and adds no behavior.
     */
    public RegistrationGsonAdapter(Gson gson, AnalyticsManager analyticsManager) {
        super(gson, analyticsManager);
    }

    /**
     * The analytics screen name AppNavigator tags its fragments with: the screen type's name in lower case
     * ("google_in_app_update"), as the other navigators name theirs; null for a screen type that is no enum.
     */
    public String getScreenName(ScreenType screen) {
        return screen instanceof Enum ? ((Enum<?>) screen).name().toLowerCase(Locale.ROOT) : null;
    }
}
