/*
 * Requests one page of winners with a GET, taking the base URL, platform, jurisdiction and domain
 * from the remote source's configuration and the locale and paging from the caller. A body that
 * decodes becomes Success; otherwise the same response is read into error info and wrapped in
 * Failure.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import app.support.readApiError
import result.ApiResult
import result.Failure
import result.Success

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

internal suspend fun HttpClient.fetchWinners(
    impl: IxvaZoRemoteSourceImpl,
    locale: String,
    offset: Int,
    limit: Int,
): ApiResult<ApiWinnersResponse> {
    // Destructuring is positional, and the fourth and fifth components are skipped, so reordering
    // the config's components changes which values land in these names.
    val (gamesApiBaseUrl, platform, jurisdiction, _, _, domain) = impl.getConfigParams()
    val url = gamesApiBaseUrl + "/v1/data/winners"
    val response = get(url) {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        parameter("offset", offset)
        parameter("limit", limit)
        // Ktor's parameter adds nothing for a null value, so the domain key is left out of the
        // query when no domain is configured.
        parameter("domain", domain?.value)
    }
    return try {
        Success(response.body<ApiWinnersResponse>())
    } catch (e: Exception) {
        // The body could not be decoded, so the response is turned into error info
        Failure(readApiError(response))
    }
}
