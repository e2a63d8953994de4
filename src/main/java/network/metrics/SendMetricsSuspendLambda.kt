package network.metrics

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import kotlinx.coroutines.flow.firstOrNull

// Metrics are dropped only when monitoring is explicitly disabled.
internal suspend fun NetworkClientMetricsViewModel.sendMetrics(metric: ClientResponse): Unit? =
    if (monitoringEnabled.firstOrNull() == false) {
        // Only an explicit false skips sending; a null from firstOrNull() still sends.
        null
    } else {
        networkClientMetricsRepository.addMetric(metric)
    }
