package app.installation

import android.content.Context
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.consent.UserManager
import app.core.concurrency.RxSchedulers
import app.featureflags2.FeatureFlagDataConfigurator
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import io.reactivex.rxjava3.internal.operators.observable.W_2
import lifecycle.TabLifecycleObserver

class InstallationIdSyncer(
    private val context: Context,
    private val config: ContentRouteHolder,
    private val countryConfig: CountryConfig,
    private val userManager: UserManager,
    private val featureFlagDataConfigurator: FeatureFlagDataConfigurator,
    private val rxSchedulers: RxSchedulers,
    private val installationIdPreferencesManager: InstallationIdPreferencesManager,
) : TabLifecycleObserver() {

    /**
     * Each resume subscribes again to login events, and the new observer is added to disposables
     * together with G6.c_2.V.
     */
    override fun handleResume() {
        super.handleResume()

        // Every login event builds fresh user data from the country and route config, then
        // configures feature flags with the installation ID preferences.
        val loginEvents = userManager.getLoginEventsOnIo()
        val userData = W_2(
            loginEvents,
            { event -> featureFlagDataConfigurator.createUserData(event, countryConfig, config) },
            0
        ).k()
        val schedulers = rxSchedulers
        val scheduled = userData.o(schedulers.background).s(schedulers.background)
        // Failures go to Tu.b_2.a.e instead of being rethrown, so one failing configuration does
        // not end the subscription unhandled.
        val observer = mr.g_2(
            { data -> featureFlagDataConfigurator.configure(context, data, installationIdPreferencesManager) },
            { error: Throwable -> Tu.b_2.a.e(error) },
            io.reactivex.rxjava3.internal.functions.c_2.c
        )
        scheduled.a(observer)
        G6.c_2.V(disposables as hr.b_2, observer)
    }
}
