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
}
