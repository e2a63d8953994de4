/*
 * Loads one section by its identifier from the public sections endpoint and returns it as an
 * ApiResult. It follows the same request-then-decode pattern as the other remote calls, but
 * without a cookie.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import app.support.readApiError
import result.ApiResult
import result.Failure
import result.Success

import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiAudience
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSection
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

internal suspend fun HttpClient.getSectionById(
    impl: IxvaZoRemoteSourceImpl,
    identifier: String,
    locale: String,
    audience: ApiAudience,
    preview: Int,
): ApiResult<ApiSection> {
    // The fourth and fifth components are skipped, so no cookie is read for this public path.
    val (baseUrl, platform, jurisdiction, _, _, domain) = impl.getConfigParams()
    // The identifier goes straight into the path without encoding, so a value with a slash or
    // query characters would change the URL.
    val response = get("$baseUrl/v1/sections/identifier/$identifier") {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        parameter("audience", audience.value)
        parameter("preview", preview)
        // When domain is null, Ktor leaves the parameter out.
        parameter("domain", domain?.value)
        header(HttpHeaders.Accept, ContentType.Application.Json)
    }
    // A body that cannot be decoded is turned into an error result.
    return try {
        Success(response.body<ApiSection>())
    } catch (e: Exception) {
        // Any decoding exception becomes a Failure built from the same response.
        Failure(readApiError(response))
    }
}
