/*
 * Runs network calls through a new client built from the shared HTTP client's configuration, so
 * every request carries the user agent read from the API config store. fetchUserAgent waits up to
 * five seconds for the first UserAgentApiConfiguration, and a timeout or any other flow failure
 * becomes ConfigNotFoundException and yields null. execute fetches that value again on each call,
 * builds the client, hands it to the caller's block and closes it when the block returns or
 * throws.
 */
package app.coroutines.continuation

import com.norrivia.multiplatform.network.configuration.UserAgentApiConfiguration
import config.ApiConfigRegistry
import config.ConfigNotFoundException
import config.consumeFlow
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds

internal abstract class UserAgentProvider(
    private val httpClient: HttpClient,
) {

    @OptIn(FlowPreview::class)
    suspend fun fetchUserAgent(): String? {
        return try {
            // Only the first emitted configuration is read, so later updates in the store are not
            // picked up by this call.
            ApiConfigRegistry.configStore
                .consumeFlow<UserAgentApiConfiguration>()
                .timeout(5000.milliseconds)
                .catch { throw ConfigNotFoundException(UserAgentApiConfiguration::class.simpleName ?: "") }
                .first()
                .value
        } catch (e: ConfigNotFoundException) {
            // User agent not set; requests go out without one.
            null
        }
    }

    suspend fun <T : Any> execute(onExecute: suspend (client: HttpClient) -> T): T {
        return try {
            val userAgent = fetchUserAgent()
            val user = httpClient.config {
                defaultRequest {
                    header(HttpHeaders.UserAgent, userAgent)
                }
            }
            try {
                onExecute.invoke(user)
            } finally {
                user.close()
            }
        } catch (e: ResponseException) {
            // Response errors are passed on to the caller.
            throw e
        }
    }
}
