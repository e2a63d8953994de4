/*
 * On each resume, turns login events into feature flag configurations and applies them with the
 * installation ID preferences. Login events from the user manager are mapped through the data
 * configurator's createUserData with the country and content route config, and each distinct
 * result is passed to the same configurator's configure. Failures are only logged, and the
 * observer is added to the inherited disposables.
 */
package app.installation

import android.content.Context
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.consent.UserManager
import app.core.concurrency.RxSchedulers
import app.featureflags2.FeatureFlagConfig
import app.featureflags2.FeatureFlagDataConfigurator
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import app.disposables.plusAssign
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.W_2
import lifecycle.TabLifecycleObserver
import timber.log.Timber

class InstallationIdSyncer(
    private val context: Context,
    val config: ContentRouteHolder,
    val countryConfig: CountryConfig,
    private val userManager: UserManager,
    val featureFlagDataConfigurator: FeatureFlagDataConfigurator,
    private val rxSchedulers: RxSchedulers,
    private val installationIdPreferencesManager: InstallationIdPreferencesManager,
) : TabLifecycleObserver() {

    /**
     * Each resume subscribes again to login events, and the new observer is added to disposables.
     */
    override fun handleResume() {
        // Runs the base class's resume handling before this subscription is made.
        super.handleResume()

        val loginEvents = userManager.getLoginEventsOnIo()
        // The lambda builds a FeatureFlagConfig from each login event with the same country and
        // route config; distinctUntilChanged then drops a config equal to the one just before, so
        // configure is not called again for an unchanged result.
        val userData = W_2(
            loginEvents,
            { event -> featureFlagDataConfigurator.createUserData(event, countryConfig, config) },
            0
        ).distinctUntilChanged()
        val schedulers = rxSchedulers
        // Both observeOn and subscribeOn use the background scheduler, so configure runs on that
        // scheduler rather than the caller's thread.
        val scheduled = userData.observeOn(schedulers.background).subscribeOn(schedulers.background)
        // Failures go to Timber.e instead of being rethrown, so one failing configuration does
        // not end the subscription unhandled.
        val observer = LambdaObserver<FeatureFlagConfig>(
            { data -> featureFlagDataConfigurator.configure(context, data, installationIdPreferencesManager) },
            { error: Throwable -> Timber.e(error) },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        scheduled.subscribe(observer)
        // A LambdaObserver is also a Disposable, so adding it lets disposing disposables end this
        // subscription.
        disposables += observer
    }
}
