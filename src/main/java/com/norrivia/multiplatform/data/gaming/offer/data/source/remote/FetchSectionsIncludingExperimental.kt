/*
 * Fetches every section, experimental ones included, from the private /v1/private/sections/all
 * path for a locale, audience and vertical. The query matches fetchSections plus the config's
 * experiment value, and the config's user cookie goes in a Cookie header. The body decodes to
 * ApiSections, or a decoding failure becomes a Failure read from the response.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import app.support.readApiError
import result.ApiResult
import result.Failure
import result.Success

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiAudience
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSections
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders

internal suspend fun fetchSectionsIncludingExperimental(
    impl: IxvaZoRemoteSourceImpl,
    client: HttpClient,
    locale: String,
    audience: ApiAudience,
    vertical: ApiVertical,
    preview: Int,
): ApiResult<ApiSections> {
    val config = impl.getConfigParams()
    val baseUrl = config.basePath
    val platform = config.platform
    val jurisdiction = config.jurisdiction
    val userCookie = config.userCookie
    val domain = config.domain
    // Experiment and cookie come from the same config snapshot as the other values, so they stay
    // consistent with the jurisdiction and domain sent.
    val experiment = config.experiment

    val response = client.get("$baseUrl/v1/private/sections/all") {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        parameter("audience", audience.value)
        parameter("vertical", vertical.value)
        parameter("domain", domain?.value)
        parameter("preview", preview)
        // If experiment is null, Ktor's parameter helper drops it and the key is absent from the
        // query.
        parameter("experiment", experiment)
        header(HttpHeaders.Cookie, userCookie)
    }

    // Only body decoding failures become a failure result; request errors propagate.
    return try {
        Success(response.body<ApiSections>())
    } catch (exception: Exception) {
        // The Failure is built from the response that failed to decode, so the caller gets a
        // result rather than an exception.
        val errorInfo = readApiError(response)
        Failure(errorInfo)
    }
}
