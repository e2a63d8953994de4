/*
 * Fetches gaming offer data over HTTP GET with Ktor: game lists, test games, single games,
 * recently played games, winners, sections and enriched popular or trending lists. Every request
 * built here first calls getConfigParams, which waits on the shared configuration registry for an
 * IxvaZoApiConfiguration. It gives up after five seconds with ConfigNotFoundException. The base
 * URL, platform and jurisdiction from that configuration are joined with the caller's arguments
 * into the path and query. The body is then decoded into the expected model, and Success wraps it;
 * a body that cannot be decoded yields a Failure built by readApiError from the same response.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.source.remote

import app.coroutines.continuation.UserAgentProvider
import app.support.readApiError
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiAudience
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGame
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiGamesResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSection
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiSections
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiVertical
import com.norrivia.multiplatform.data.gaming.offer.data.model.ApiWinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.data.model.prisatia.ApiEnrichedGamesResponse
import config.ApiConfigRegistry
import config.ConfigNotFoundException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds
import result.Failure
import result.Success

/**
 * Holds no state of its own beyond what UserAgentProvider keeps for the client. The configuration
 * is looked up again on every request, so a configuration registered later is picked up by the
 * next call.
 */
internal class IxvaZoRemoteSourceImpl(
    httpClient: HttpClient,
) : UserAgentProvider(httpClient), IxvaZoRemoteSource {

    /**
     * Lists games for one vertical. The try below only covers decoding: an exception thrown while
     * sending the request is not turned into a Failure here and leaves the lambda passed to
     * execute.
     */
    override suspend fun getGames(
        locale: String,
        search: String?,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
        val response = client.prepareGet("$baseUrl/games") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            // Ktor's parameter skips null values, so a null search omits the search key entirely
            // rather than sending an empty one.
            parameter("search", search)
            parameter("vertical", vertical.value)
            // offset and limit are sent unchanged, so offset 20 and limit 10 become
            // "offset=20&limit=10".
            parameter("offset", offset)
            parameter("limit", limit)
        }.execute()
        // Any exception raised while decoding the body, such as an error payload that does not
        // match ApiGamesResponse, is mapped to a Failure read from the same response.
        try {
            Success(response.body<ApiGamesResponse>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    /**
     * Identical to getGames apart from the "/games/test" path, so the two query sets must be
     * edited together.
     */
    override suspend fun getTestGames(
        locale: String,
        search: String?,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
        val response = client.prepareGet("$baseUrl/games/test") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            parameter("search", search)
            parameter("vertical", vertical.value)
            parameter("offset", offset)
            parameter("limit", limit)
        }.execute()
        try {
            Success(response.body<ApiGamesResponse>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    override suspend fun getGame(gameId: String, locale: String) =
        execute { client ->
            val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
            // gameId is inserted into the path as given; an id of "42" requests
            // "$baseUrl/games/42". Only jurisdiction, locale and platform are sent, with no
            // paging.
            val response = client.prepareGet("$baseUrl/games/$gameId") {
                parameter("jurisdiction", jurisdiction)
                parameter("locale", locale)
                parameter("platform", releasePlatform.value)
            }.execute()
            try {
                Success(response.body<ApiGame>())
            } catch (e: Exception) {
                Failure(readApiError(response))
            }
        }

    /**
     * Popular and trending games share one request builder and differ only in the path, which
     * the dataSourceType picks along with whether the QWAK cookie is sent.
     */
    override suspend fun getPopularGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
        preview: Int?,
        dataSourceType: GamesDataSourceType,
    ) = getPopularGames(dataSourceType, locale, vertical, offset, limit, preview)

    /**
     * Forwards to fetchTrendingGames with the data source type moved to the first argument.
     */
    override suspend fun getTrendingGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
        preview: Int?,
        dataSourceType: GamesDataSourceType,
    ) = fetchTrendingGames(dataSourceType, locale, vertical, offset, limit, preview)

    /**
     * Same parameters as getGames except that no search term is sent.
     */
    override suspend fun getRecentlyPlayedGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
        val response = client.prepareGet("$baseUrl/games/recently-played") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            parameter("vertical", vertical.value)
            parameter("offset", offset)
            parameter("limit", limit)
        }.execute()
        try {
            Success(response.body<ApiGamesResponse>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    /**
     * Winners take no vertical; only locale and paging are added to the configuration values.
     */
    override suspend fun getWinners(
        locale: String,
        offset: Int,
        limit: Int,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
        val response = client.prepareGet("$baseUrl/winners") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            parameter("offset", offset)
            parameter("limit", limit)
        }.execute()
        try {
            Success(response.body<ApiWinnersResponse>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    /**
     * audience and vertical are sent by their value strings. A null preview is dropped from the
     * query by Ktor.
     */
    override suspend fun getSections(
        locale: String,
        vertical: ApiVertical,
        audience: ApiAudience,
        preview: Int?,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
        val response = client.prepareGet("$baseUrl/sections") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            parameter("audience", audience.value)
            parameter("vertical", vertical.value)
            parameter("preview", preview)
        }.execute()
        try {
            Success(response.body<ApiSections>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    /**
     * Same query as getSections, aimed at "/sections/experimental", and decoded into the same
     * ApiSections model.
     */
    override suspend fun getSectionsIncludingExperimental(
        locale: String,
        vertical: ApiVertical,
        audience: ApiAudience,
        preview: Int?,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
        val response = client.prepareGet("$baseUrl/sections/experimental") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            parameter("audience", audience.value)
            parameter("vertical", vertical.value)
            parameter("preview", preview)
        }.execute()
        try {
            Success(response.body<ApiSections>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    override suspend fun getSectionById(
        sectionId: String,
        locale: String,
        audience: ApiAudience,
        preview: Int?,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
        // sectionId is placed into the path unchanged, so "abc" requests "$baseUrl/sections/abc".
        // Unlike getSections, no vertical is sent here.
        val response = client.prepareGet("$baseUrl/sections/$sectionId") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            parameter("audience", audience.value)
            parameter("preview", preview)
        }.execute()
        try {
            Success(response.body<ApiSection>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    override suspend fun getGamesForSection(
        sectionId: String,
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction) = getConfigParams()
        // Section games are paged with offset and limit, like getGames, but a search term cannot
        // be passed.
        val response = client.prepareGet("$baseUrl/sections/$sectionId/games") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            parameter("vertical", vertical.value)
            parameter("offset", offset)
            parameter("limit", limit)
        }.execute()
        try {
            Success(response.body<ApiGamesResponse>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    /**
     * Builds the enriched list request for whatever path the caller gives. It takes domain and,
     * for one data source type, a cookie from the configuration, neither of which the other
     * requests use.
     */
    internal suspend fun getEnrichedGames(
        locale: String,
        vertical: ApiVertical,
        offset: Int,
        limit: Int,
        preview: Int?,
        dataSourceType: GamesDataSourceType,
        path: String,
    ) = execute { client ->
        val (baseUrl, releasePlatform, jurisdiction, _, qwakCookie, appDomain) = getConfigParams()
        // The configuration is destructured by position: jurisdiction is the third component,
        // qwakCookie the fifth and appDomain the sixth. Reordering the properties of
        // IxvaZoApiConfiguration would silently shift these values. The path is appended
        // directly, so it must begin with a slash, as in "/games/popular".
        val response = client.prepareGet("$baseUrl$path") {
            parameter("jurisdiction", jurisdiction)
            parameter("locale", locale)
            parameter("platform", releasePlatform.value)
            parameter("offset", offset)
            parameter("limit", limit)
            // When the configuration has no appDomain, the value is null and the domain key is
            // left out of the query.
            parameter("domain", appDomain?.value)
            parameter("preview", preview)
            parameter("vertical", vertical.value)
            // The QWAK data source expects its session cookie.
            if (dataSourceType == GamesDataSourceType.QWAK) {
                // For every other data source type no Cookie header is added.
                header(HttpHeaders.Cookie, qwakCookie)
            }
        }.execute()
        try {
            // Enriched responses decode into the separate ApiEnrichedGamesResponse model, not
            // ApiGamesResponse.
            Success(response.body<ApiEnrichedGamesResponse>())
        } catch (e: Exception) {
            Failure(readApiError(response))
        }
    }

    // Waits up to five seconds for the gaming offer configuration to be registered.
    internal suspend fun getConfigParams(): IxvaZoApiConfiguration =
        ApiConfigRegistry.configStore
            .mapNotNull { it[IxvaZoApiConfiguration::class.simpleName] }
            .filterIsInstance<IxvaZoApiConfiguration>()
            .timeout(5000.milliseconds)
            .catch { throw ConfigNotFoundException(IxvaZoApiConfiguration::class.simpleName ?: "") }
            .first()
}
