/*
 * Fetches one page of test games from the private /v1/private/games/test path, with an optional
 * search filter. Offset and limit select the page. Jurisdiction, platform and domain come from the
 * impl's config, and the config's user cookie is sent as a header. The body decodes to
 * ApiGamesResponse, or a decoding failure becomes a Failure read from the response.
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

internal suspend fun fetchTestGames(
    impl: IxvaZoRemoteSourceImpl,
    client: HttpClient,
    locale: String,
    vertical: ApiVertical,
    offset: Int,
    limit: Int,
    search: String?,
): ApiResult<ApiGamesResponse> {
    val config = impl.getConfigParams()
    val baseUrl = config.basePath
    val platform = config.platform
    val jurisdiction = config.jurisdiction
    val userCookie = config.userCookie
    val domain = config.domain

    val response = client.get("$baseUrl/v1/private/games/test") {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        parameter("vertical", vertical.value)
        // Offset and limit are sent exactly as given, and this function does no range checking on
        // them.
        parameter("offset", offset)
        parameter("limit", limit)
        parameter("domain", domain?.value)
        // Search is added only when non-null, so a null search leaves the key out of the query
        // entirely.
        if (search != null) {
            parameter("search", search)
        }
        header(HttpHeaders.Accept, ContentType.Application.Json)
        // This cookie goes alongside the Accept header, so the private path receives both JSON
        // negotiation and the config's user cookie.
        header(HttpHeaders.Cookie, userCookie)
    }

    // Only body decoding failures become a failure result; request errors propagate.
    return try {
        Success(response.body<ApiGamesResponse>())
    } catch (exception: Exception) {
        val errorInfo = readApiError(response)
        Failure(errorInfo)
    }
}
