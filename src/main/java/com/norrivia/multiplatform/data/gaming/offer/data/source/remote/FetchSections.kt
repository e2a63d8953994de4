/*
 * Requests the section listing for a locale, audience and vertical from /v1/sections and wraps the
 * decoded ApiSections in an ApiResult. Base path, platform, jurisdiction and domain come from the
 * impl's config on each call.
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
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

internal suspend fun fetchSections(
    impl: IxvaZoRemoteSourceImpl,
    client: HttpClient,
    locale: String,
    audience: ApiAudience,
    vertical: ApiVertical,
    preview: Int,
): ApiResult<ApiSections> {
    // The config is read on every call rather than cached, so a changed base path, jurisdiction or
    // domain applies to the next request.
    val config = impl.getConfigParams()
    val baseUrl = config.basePath
    val platform = config.platform
    val jurisdiction = config.jurisdiction
    val domain = config.domain

    val response = client.get("$baseUrl/v1/sections") {
        parameter("jurisdiction", jurisdiction)
        parameter("locale", locale)
        parameter("platform", platform.value)
        parameter("audience", audience.value)
        parameter("vertical", vertical.value)
        // Ktor's parameter helper skips null values, so with no domain in config the query leaves
        // the key out instead of sending an empty value.
        parameter("domain", domain?.value)
        parameter("preview", preview)
        header(HttpHeaders.Accept, ContentType.Application.Json)
    }

    // Only body decoding failures become a failure result; request errors propagate.
    return try {
        Success(response.body<ApiSections>())
    } catch (exception: Exception) {
        // The error is read from the same response whose body failed to decode.
        val errorInfo = readApiError(response)
        Failure(errorInfo)
    }
}
