package app.registration.adapter;

import analytics.wiring.AnalyticsManager;

import app.network2.BaseRegistrationPresenter;

import com.google.gson.Gson;

public final class RegistrationGsonAdapter extends BaseRegistrationPresenter {
    /**
     * Passes both dependencies to the base class unchanged and adds no behavior.
     */
    public RegistrationGsonAdapter(Gson gson, AnalyticsManager analyticsManager) {
        super(gson, analyticsManager);
    }
}
