package network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import serialization.JsonProvider

/**
 * The shared Ktor client of the multiplatform data sources, made on first use; JSON bodies use
 * JsonProvider.json.
 */
object HttpClientHolder {
    val client: Lazy<HttpClient> = lazy {
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(JsonProvider.json) }
        }
    }

    /** The same client under the name the Koin definitions read it by. */
    val apiClient: Lazy<HttpClient>
        get() = client

    /**
     * A second client with no body handling of its own, for sources that set up their own (the wiki
     * template source).
     */
    val secondaryClient: Lazy<HttpClient> = lazy { HttpClient(OkHttp) }
}
