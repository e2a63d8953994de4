/*
 * Logs one event payload through an SDK's logger once logging is possible.
 */
package analytics5

import com.norrivia.multiplatform.data.core.analytics.AnalyticsLogger
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import logging.Log

internal class LogEventCoroutine(
    private val sdk: AnalyticsSdkClient,
    private val payload: EventPayload,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        // Suspends until sessionState is true, then switches to eventFlow and takes the first SDK
        // it yields; because eventFlow replays its latest value, an existing SDK is used at once,
        // otherwise this waits for createSdk.
        val analyticsLogger: AnalyticsLogger = sdk.sessionState
            .filter { it }
            .flatMapLatest { sdk.eventFlow }
            .map { it.logger }
            .first()

        Log.d("AnalyticsSdkClient: Logging event ${payload.name}")
        analyticsLogger.log(payload)
    }
}
