package app.registration.adapter;

import analytics.wiring.AnalyticsManager;

import app.network2.BaseRegistrationPresenter;

import com.google.gson.b_2;

public final class RegistrationGsonAdapter extends BaseRegistrationPresenter {
    /**
     * Passes both dependencies to the base class unchanged and adds no behavior.
     */
    public RegistrationGsonAdapter(b_2 gson, AnalyticsManager analyticsManager) {
        super(gson, analyticsManager);
    }
}
