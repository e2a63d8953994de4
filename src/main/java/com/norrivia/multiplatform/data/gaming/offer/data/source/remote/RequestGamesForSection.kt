/*
 * Fetches one page of the games in a section, filtered by vertical, with the same query parameters
 * and decode-or-error handling as the plain games list but with no search term. Both requests
 * return ApiGamesResponse, so callers page through either one the same way.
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

internal suspend inline fun IxvaZoRemoteSourceImpl.requestGamesForSection(
    client: HttpClient,
    sectionId: String,
    locale: String,
    vertical: ApiVertical,
    offset: Int,
    limit: Int,
): ApiResult<ApiGamesResponse> {
    val (baseUrl, platform, jurisdiction, _, _, domain) = getConfigParams()
    // For sectionId "top" this builds baseUrl + "/v1/sections/identifier/top/games".
    val path = baseUrl + "/v1/sections" + "/identifier/" + sectionId + "/games"
    val response = client.get(path) {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        parameter("vertical", vertical.value)
        parameter("offset", offset)
        parameter("limit", limit)
        // A null domain is skipped by Ktor and is not sent.
        parameter("domain", domain?.value)
        header(HttpHeaders.Accept, ContentType.Application.Json)
    }
    // Errors thrown by the get call above are not caught here and reach the caller.
    return try {
        Success(response.body<ApiGamesResponse>())
    } catch (e: Exception) {
        // The body could not be decoded, so read it as an error response instead.
        Failure(readApiError(response))
    }
}
