/*
 * Fetches the recently played games of the current session from the private endpoint and decodes
 * them into an ApiResult. Connection settings come from impl.getConfigParams(), and the response
 * body is read only after the request finishes.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import app.support.readApiError
import result.ApiResult
import result.Failure
import result.Success

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

internal suspend fun HttpClient.getRecentlyPlayedGames(
    impl: IxvaZoRemoteSourceImpl,
    locale: String,
    vertical: ApiVertical,
    offset: Int,
    limit: Int,
): ApiResult<ApiGamesResponse> {
    // The destructuring is positional, so the order of getConfigParams' components must match; the
    // fourth component is skipped, and the cookie is kept for the private call.
    val (baseUrl, platform, jurisdiction, _, cookie, domain) = impl.getConfigParams()
    val response = get(baseUrl + "/v1/private/games/recently-played") {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        parameter("vertical", vertical.value)
        parameter("offset", offset)
        parameter("limit", limit)
        // Ktor's parameter skips null values, so when there is no domain the query string has no
        // domain key at all.
        parameter("domain", domain?.value)
        header(HttpHeaders.Accept, ContentType.Application.Json)
        // The session cookie is sent because this path is under /v1/private/.
        header(HttpHeaders.Cookie, cookie)
    }
    // A body that cannot be decoded is turned into an error result.
    return try {
        Success(response.body<ApiGamesResponse>())
    } catch (e: Exception) {
        // readApiError reads the same response whose body could not be decoded into
        // ApiGamesResponse.
        Failure(readApiError(response))
    }
}
