package network.metrics

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import app.content.mapping.t

// Metrics are dropped only when monitoring is explicitly disabled.
internal suspend fun NetworkClientMetricsViewModel.sendMetrics(metric: ClientResponse): Unit? =
    if (monitoringEnabled.t() == false) {
        // Only an explicit false skips sending; a null from t() still sends.
        null
    } else {
        networkClientMetricsRepository.addMetric(metric)
    }
