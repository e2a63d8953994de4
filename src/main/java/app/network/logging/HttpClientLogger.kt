package app.network.logging

import io.ktor.client.plugins.logging.Logger

/**
 * Receives every message from the Ktor Logging plugin and drops it.
 */
class HttpClientLogger : Logger {

    override fun log(message: String) {
        // Client log output is discarded.
    }
}
