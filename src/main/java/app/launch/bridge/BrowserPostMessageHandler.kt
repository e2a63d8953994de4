/*
 * Parses a browser post-message string with the view model's Gson into BrowserPostMessageData and
 * passes it to the view model's handler. A null message returns at once, and a parse failure is
 * dropped silently.
 */
package app.launch.bridge

import logging.Log2
import com.google.gson.reflect.TypeToken
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageData

internal class BrowserPostMessageHandler(
    private val _action: PostMessageAction,
    private val _viewModel: BrowserViewModel
) {
    suspend fun handle() {
        val input = _action.message
        if (input == null) return

        val provider = _viewModel.browserPostMessageDeserializer
        val result = runCatching {
            // The anonymous TypeToken subclass keeps the full target type for Gson.
            val type = object : TypeToken<BrowserPostMessageData>() {}.type
            provider.gson.fromJson<BrowserPostMessageData>(input, type)
        }

        result.onSuccess { data ->
            try {
                // A failure here is logged and not rethrown.
                _viewModel.handleBrowserPostMessage(data)
            } catch (e7: Throwable) {
                Log2.logger.logError(null, emptyArray(), e7)
            }
        }

    }
}
