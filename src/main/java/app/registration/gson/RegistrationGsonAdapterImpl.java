/*
 * Final BaseRegistrationPresenter built from a Gson instance and an AnalyticsManager; it declares
 * nothing of its own and inherits all its behaviour.
 */
package app.registration.gson;

import analytics.wiring.AnalyticsManager;

import app.network2.BaseRegistrationPresenter;

import com.google.gson.Gson;

public final class RegistrationGsonAdapterImpl extends BaseRegistrationPresenter {
    public RegistrationGsonAdapterImpl(final Gson gson, final AnalyticsManager analyticsManager) {
        super(gson, analyticsManager);
    }
}
