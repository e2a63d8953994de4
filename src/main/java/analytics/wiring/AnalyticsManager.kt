package analytics.wiring

import analyticscontract.AnalyticsManagerContract
import analytics3.AnalyticsConfigProvider
import analytics3.AnalyticsData
import analyticsmodel.AnalyticsDataProvider
import analyticsmodel.AnalyticsUserProvider
import analytics5.AnalyticsSdkClient
import analytics5.EndSessionCoroutine
import analytics5.StartSessionCoroutine
import android.content.Context
import android.os.Bundle
import app.content.AppModule
import app.promotion.active.ProviderFunction
import bundles.utmParams
import app.dispatch4.MultiTypeHolder
import analytics.session.SessionTracker as ClickhouseAnalyticsManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.core.link.UtmParams
import consumers.TaggedConsumer
import app.integration.AppInfoProvider
import app.integration.UserStateProvider
import app.snackbar2.LogErrorAction
import app.featureflags.FeatureFlagManager
import lifecycle.TabLifecycleObserver
import logging.Log2
import observers.CallbackObserver
import app.core.concurrency.RxSchedulers
import app.integration.UtmParamsProvider
import kotlinx.coroutines.launch

/**
 * Sends analytics events to Firebase and keeps the analytics state and the UTM parameters
 * up to date while active.
 */
class AnalyticsManager internal constructor(
    val context: Context,
    val utmParamsProvider: UtmParamsProvider,
    val analyticsPreferenceManager: AnalyticsPreferenceManager,
    val analyticsConfigProvider: AnalyticsConfigProvider,
    val analyticsDataProvider: AnalyticsDataProvider,
    val analyticsUserProvider: AnalyticsUserProvider,
    featureFlagLib: FeatureFlagManager,
    val clickhouseAnalyticsManager: ClickhouseAnalyticsManager,
    internal val analyticsSdkClient: AnalyticsSdkClient,
    val rxSchedulers: RxSchedulers,
) : TabLifecycleObserver(), AnalyticsManagerContract {

    // Holds current event UTM parameters used for tracking.
    var utmParams: UtmParams? = null

    // Latest analytics data; events are only sent once it is set.
    var analyticsConfig: AnalyticsData? = null

    // Lazy initialization of Firebase Analytics
    val firebaseAnalytics = lazy(ProviderFunction(9))

    /**
     * Created lazily, like firebaseAnalytics.
     */
    val utmAppier = lazy(ProviderFunction(10))

    // Track state changes by subscribing to the analytics state streams
    override fun handleResume() {
        // Base resume handling runs before the subscriptions are made.
        super.handleResume()

        // Combine config, data, user and statistics consent into one state stream
        val stateStream = gr.k_2.d(
            kotlinx.coroutines.rx3.d_2.b((analyticsConfigProvider as AppModule).configFlow),
            (analyticsDataProvider as AppInfoProvider).observeData(),
            (analyticsUserProvider as UserStateProvider).observeUser(),
            analyticsPreferenceManager.getStatisticsEnabledSubject(),
            AnalyticsStateCombiner,
        ).distinctUntilChanged().subscribeOn(rxSchedulers.background)
        // State updates are delivered to this manager, and stream errors are only logged.
        val stateConsumer = MultiTypeHolder(28, this)
        val logTree = Log2.tree
        val stateErrorConsumer = LogErrorAction(logTree, 2)
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val stateObserver = CallbackObserver(stateConsumer, stateErrorConsumer, emptyAction)
        stateStream.subscribe(stateObserver)
        // Both subscriptions go into disposables so they can be disposed together. Each
        // resume creates new ones.
        disposables.add(stateObserver)

        // Keep the latest utm params in memory
        val utmStream = utmParamsProvider.utmParamsInteractor.observeUtmParams()
        // Each emission replaces utmParams. Stream errors are logged and do not clear the last
        // value.
        val utmConsumer = TaggedConsumer(13, this)
        val utmErrorHandler = LogErrorAction(logTree, 13)
        val utmObserver = CallbackObserver(utmConsumer, utmErrorHandler, emptyAction)
        utmStream.subscribe(utmObserver)
        disposables.add(utmObserver)

        // Launch session tracking (asynchronously)
        val client = analyticsSdkClient
        // Session start runs in the SDK client's scope, so resume does not wait for it.
        client.scope.launch { StartSessionCoroutine(client).run() }
    }

    override fun handlePause() {
        super.handlePause()

        // Launch session tracking end (asynchronously)
        val client = analyticsSdkClient
        // Session end is launched asynchronously, like session start.
        client.scope.launch { EndSessionCoroutine(client).run() }
    }

    /**
     * Sends a Firebase event with the current UTM parameters merged in. Events that arrive before
     * analyticsConfig is set are dropped, not queued.
     */
    fun trackEvent(eventName: String, bundle: Bundle?) {
        // Add current utm params to the event params
        val newExtra = bundle.utmParams(utmParams)
        // This is logged even when the event is then skipped for missing data.
        Log2.tree.debug("AnalyticsManager -> Sending Firebase event: $eventName with params: $newExtra")

        // Tracking events only once analytics data is available
        if (analyticsConfig != null) {
            // Errors from Firebase are logged and swallowed, so tracking never throws to the
            // caller.
            try {
                (firebaseAnalytics.value as FirebaseAnalytics).logEvent(eventName, newExtra)
            } catch (e: Throwable) {
                Log2.tree.error(null, arrayOf<Any>(), e)
            }
        }
    }

    /**
     * Sends an AppsFlyer event with the current UTM parameters merged in; like trackEvent, it is
     * dropped until analyticsConfig is set.
     */
    fun logEvent(eventName: String, bundle: Bundle?) {
        val newExtra = bundle.utmParams(utmParams)
        Log2.tree.debug("AnalyticsManager -> Sending AppsFlyer event: $eventName with params: $newExtra")
        if (analyticsConfig != null) {
            try {
                (utmAppier.value as AppsFlyerLib)
                    .logEvent(context, eventName, newExtra?.let { values -> values.keySet().associateWith { values.getString(it) } })
            } catch (e: Throwable) {
                Log2.tree.error(null, arrayOf<Any>(), e)
            }
        }
    }
}
