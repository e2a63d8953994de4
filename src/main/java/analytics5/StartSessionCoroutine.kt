/*
 * Starts a session on the latest published SDK, then sets sessionState true so waiting events
 * proceed.
 */
package analytics5

import kotlinx.coroutines.flow.first
import logging.Log

internal class StartSessionCoroutine(private val sdk: AnalyticsSdkClient) {

    suspend fun run() {
        Log.d("AnalyticsSdkClient: Logging startSession")
        sdk.eventFlow.first().lifecycleManager.startSession()
        sdk.sessionState.emit(true)
    }
}
