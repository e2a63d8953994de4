package network.metrics

import analytics3.MetricsLocalCache
import app.featureflags.FeatureFlagManager
import com.bumptech.glide.b0
import com.norrivia.activity.splash.BoundReferenceInvoker
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.multiplatform.data.core.clientmetrics.domain.NetworkClientMetricsRepository
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import lifecycle.TabLifecycleObserver
import ls.J_2
import ls.U_2
import Q2.t_2
import qu.a_2

class NetworkClientMetricsViewModel(
    private val networkClientMetricsApiConfigProvider: ClientMetricsSender,
    private val networkClientMetricsInterceptor: NetworkClientMetricsInterceptor,
    internal val networkClientMetricsRepository: NetworkClientMetricsRepository,
    private val updateNetworkClientMetricsApiConfig: BoundReferenceInvoker,
    featureFlagLib: FeatureFlagManager,
    analyticsDataProvider: MetricsLocalCache,
) : TabLifecycleObserver(), a_2 {

    private val scope = J_2.c(U_2.c + J_2.f())

    /**
     * Falls back to false, so monitoring stays off unless the flag is set.
     */
    internal val monitoringEnabled = featureFlagLib
        .observeBooleanFeatureFlag("monitoring.network-metrics", false, FeatureFlagProductKey.DEFAULT)
        .distinctUntilChanged()
        .b0()

    private val analyticsData = analyticsDataProvider
        .buildRequestInfo()
        .asFlow()
        .distinctUntilChanged()
        .b0()

    override fun handlePause() {
        super.handlePause()

        // A fixed placeholder metric is sent on each pause, subject to the same flag check.
        scope.launch {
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
        }

        // Cleared on pause so responses while paused are not reported; handleResume sets it again.
        networkClientMetricsInterceptor.listener = null
    }

    override fun handleResume() {
        super.handleResume()

        // Each response starts its own coroutine, so slow sends do not hold the interceptor.
        networkClientMetricsInterceptor.listener = { responseMetric -> scope.launch { sendMetrics(responseMetric) } }
    }


    override fun handleStart() {
        scope.launch {
            // Only true emissions pass, so a false or null flag never updates the config.
            monitoringEnabled
                .filter { it == true }
                .flatMapLatest { analyticsData }
                .collect { updateNetworkClientMetricsApiConfig(it) }
        }
    }

    override fun l() = t_2.O()

}
