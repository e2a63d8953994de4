/*
 * Fetches a single game by its identifier with one GET request and returns an ApiResult: the
 * decoded ApiGame, or the error read from the same response when decoding fails.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import app.support.readApiError
import result.ApiResult
import result.Failure
import result.Success

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGame
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

internal suspend inline fun IxvaZoRemoteSourceImpl.requestGame(
    client: HttpClient,
    gameId: String,
    locale: String,
): ApiResult<ApiGame> {
    // Only the base URL, platform, jurisdiction and domain are used; the fourth and fifth config
    // values are ignored.
    val (baseUrl, platform, jurisdiction, _, _, domain) = getConfigParams()
    // For gameId "42" this builds baseUrl + "/v1/games/identifier/42".
    val path = baseUrl + "/v1/games" + "/identifier/" + gameId

    val response = client.get(path) {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        // Ktor skips parameters whose value is null, so domain is sent only when it is configured.
        parameter("domain", domain?.value)
        header(HttpHeaders.Accept, ContentType.Application.Json)
    }
    return try {
        Success(response.body<ApiGame>())
    } catch (e: Exception) {
        // The body could not be decoded, so read it as an error response instead.
        Failure(readApiError(response))
    }
}
