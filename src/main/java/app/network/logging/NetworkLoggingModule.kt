package app.network.logging

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import sseparser.SseLineParser

/**
 * The HTTP clients the shared data layer's remote sources use: one for JSON calls, one for
 * server-sent event streams, with the parser for those streams.
 */
object NetworkLoggingModule {
    val jsonEncoder: Json = Json { ignoreUnknownKeys = true }

    val httpClient: Lazy<HttpClient> = lazy {
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(jsonEncoder) }
        }
    }

    // Streams set their own timeouts, which HttpTimeout carries out.
    val sseHttpClient: Lazy<HttpClient> = lazy { HttpClient(OkHttp) { install(HttpTimeout) } }

    val sseParser = SseLineParser()
}
