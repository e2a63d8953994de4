package app.support

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

/**
 * An API answer that could not be read as the expected body.
 */
class ApiErrorException(val statusCode: Int, val body: String) : Exception("API error $statusCode: $body")

/**
 * Reads a response whose body did not decode into the error it stands for.
 */
suspend fun readApiError(response: HttpResponse): ApiErrorException =
    ApiErrorException(response.status.value, runCatching { response.bodyAsText() }.getOrDefault(""))
