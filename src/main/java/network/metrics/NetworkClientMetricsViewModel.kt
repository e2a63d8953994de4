/*
 * Ties network metrics to the tab lifecycle. On resume the interceptor's listener stores each
 * response through sendMetrics. On pause the listener is cleared, and one fixed record is stored
 * before the repository is flushed. On start, once the monitoring flag is true, the metrics config
 * paired with device info goes to a ConfigCollector of kind 6.
 */
package network.metrics

import analytics3.MetricsLocalCache
import android.content.Context
import app.analytics.info.DeviceAnalyticsInfo
import app.featureflags.FeatureFlagManager
import casino.mapping.ConfigCollector
import com.bumptech.glide.c_2
import com.norrivia.activity.splash.BoundReferenceInvoker
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.multiplatform.data.core.clientmetrics.domain.NetworkClientMetricsRepository
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import lifecycle.TabLifecycleObserver
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class NetworkClientMetricsViewModel(
    private val networkClientMetricsApiConfigProvider: ClientMetricsSender,
    private val networkClientMetricsInterceptor: NetworkClientMetricsInterceptor,
    internal val networkClientMetricsRepository: NetworkClientMetricsRepository,
    private val updateNetworkClientMetricsApiConfig: BoundReferenceInvoker,
    featureFlagLib: FeatureFlagManager,
    analyticsDataProvider: MetricsLocalCache,
) : TabLifecycleObserver(), KoinComponent {

    /** Hands the metrics API config on to the metrics repository (the config collector's kind 6 calls it). */
    internal val updateApiConfig: BoundReferenceInvoker
        get() = updateNetworkClientMetricsApiConfig

    // Its own scope, so the base class's pause, which cancels the base scope's children, leaves sends running.
    internal val metricsScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Kept so a second start does not launch another collection while the first is still active.
     */
    private var configJob: Job? = null

    /**
     * The flag stream defaults to false and drops repeated values; sendMetrics reads its first
     * value to decide whether to drop a record.
     */
    internal val monitoringEnabled = c_2.b0(featureFlagLib
        .observeBooleanFeatureFlag("monitoring.network-metrics", false, FeatureFlagProductKey.DEFAULT)
        .distinctUntilChanged())

    /**
     * Request info is turned from an Rx stream into a Flow, with repeats dropped; each new value
     * is paired again with the latest config.
     */
    private val analyticsData = c_2.b0(analyticsDataProvider
        .buildRequestInfo()
        .asFlow()
        .distinctUntilChanged())

    override fun handlePause() {
        super.handlePause()

        // The record is stored before the flush, so it goes out with that flush unless monitoring
        // is off.
        metricsScope.launch {
            sendMetrics(
                metric = ClientResponse(
                    duration = 0,
                    host = "CIO",
                    method = "GET",
                    path = "datetime",
                    status = 0,
                    size = 0
                )
            )
            // What was collected is sent now, as the app goes to the background, rather than at the next tick.
            networkClientMetricsRepository.flushMetrics()
        }

        // The listener is cleared after the launch, so responses arriving from now on go
        // unreported until the next resume.
        networkClientMetricsInterceptor.listener = null
    }

    override fun handleResume() {
        super.handleResume()

        // Each response starts its own coroutine, so the interceptor's thread does not wait on the
        // repository.
        networkClientMetricsInterceptor.listener = { responseMetric -> metricsScope.launch { sendMetrics(responseMetric) } }
    }


    override fun handleStart() {
        if (configJob?.isActive == true) return
        configJob = metricsScope.launch {
            // Nothing is collected until the flag is true, and a later false leaves the running
            // combine in place; flatMapLatest restarts it only on the next true.
            monitoringEnabled
                .filter { it == true }
                .flatMapLatest {
                    // The metrics server's config with the metadata the requests carry: package, country and version.
                    combine(networkClientMetricsApiConfigProvider.observeMetricsConfig(), analyticsData) { config, info ->
                        info as DeviceAnalyticsInfo
                        config to Triple(get<Context>().packageName, info.countryName, info.versionName)
                    }
                }
                .collect(ConfigCollector(6, this@NetworkClientMetricsViewModel))
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()

}
