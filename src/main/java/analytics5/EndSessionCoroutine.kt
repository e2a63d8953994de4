/*
 * Ends the session on the latest published SDK and marks the session inactive, then clears the
 * user and UTM data and cancels the client's job.
 */
package analytics5

import kotlinx.coroutines.flow.first
import logging.Log

internal class EndSessionCoroutine(private val sdk: AnalyticsSdkClient) {

    suspend fun run() {
        Log.d("AnalyticsSdkClient: Logging endSession")
        sdk.eventFlow.first().lifecycleManager.endSession()
        sdk.sessionState.emit(false)

        sdk.userData = null
        sdk.utmParams = null

        sdk.job.cancel()
    }
}
