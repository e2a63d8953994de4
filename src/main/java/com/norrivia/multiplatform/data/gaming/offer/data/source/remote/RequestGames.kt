/*
 * Fetches one page of games in a vertical, optionally narrowed by a search term, and returns the
 * decoded ApiGamesResponse or, if decoding fails, the error read from the response. The caller's
 * offset and limit are passed through unchanged and drive the paging.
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

internal suspend inline fun IxvaZoRemoteSourceImpl.requestGames(
    client: HttpClient,
    locale: String,
    vertical: ApiVertical,
    offset: Int,
    limit: Int,
    search: String?,
): ApiResult<ApiGamesResponse> {
    // This uses the same config values as the single-game request, and the fourth and fifth are
    // again ignored.
    val (baseUrl, platform, jurisdiction, _, _, domain) = getConfigParams()

    val response = client.get(baseUrl + "/v1/games") {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        parameter("vertical", vertical.value)
        parameter("offset", offset)
        parameter("limit", limit)
        parameter("domain", domain?.value)
        // Without a term the search parameter is left out of the query entirely.
        if (search != null) {
            parameter("search", search)
        }
        header(HttpHeaders.Accept, ContentType.Application.Json)
    }
    // Only whether the body decodes decides success, because the HTTP status is never checked.
    // Errors thrown by the get call itself reach the caller.
    return try {
        Success(response.body<ApiGamesResponse>())
    } catch (e: Exception) {
        // The body could not be decoded, so read it as an error response instead.
        Failure(readApiError(response))
    }
}
