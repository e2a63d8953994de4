/*
 * Serves the gaming offer: games by search, section, test set, recent play, popularity and trend,
 * plus recent winners, sections and single games. Paged queries run through IxvaZoFlowCache
 * instances. Each stream starts at the requested offset and fetches one more page whenever its own
 * load-more event reaches the shared publisher. Pages are concatenated, so each emission holds all
 * items loaded so far. Before a page, table stats can be refreshed through the QuaveRa repository.
 * Games from successful results are written to the local source, which getGame reads before
 * calling the remote one.
 */
package com.norrivia.multiplatform.data.gaming.offer.data

import app.gaming.offer3.IxvaZoFlowCache
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.data.mapper.IxvaZoRepositoryMapper
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamingLoadMoreType
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoQueryParams
import com.norrivia.multiplatform.data.gaming.offer.data.source.local.IxvaZoLocalSource
import com.norrivia.multiplatform.data.gaming.offer.data.source.remote.IxvaZoRemoteSource
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Sections
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import com.norrivia.multiplatform.data.gaming.offer.domain.model.WinnersResponse
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.network.configuration.KmpApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.QuaveRaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import network.NetworkError
import result.ApiResult
import result.Failure
import result.Success

/**
 * Each paged query kind gets its own cache field, and all of them listen to the one publisher
 * below.
 */
internal class GamingRepositoryImpl(
    internal val ixvaZoLocalSource: IxvaZoLocalSource,
    internal val ixvaZoRemoteSource: IxvaZoRemoteSource,
    internal val gamingRepositoryMapper: IxvaZoRepositoryMapper,
    internal val quaveRaRepository: QuaveRaRepository
) : GamingRepository {

    /**
     * Carries load-more requests from every loadMore method to every paged stream, and each stream
     * keeps only its own GamingLoadMoreType. The flow has no replay or buffer, so an event emitted
     * while nothing collects is lost, and emit suspends until current collectors have taken it.
     */
    private val fetchMoreGamesPublisher = MutableSharedFlow<GamingLoadMoreType>()

    /**
     * Live casino and home sections refresh table stats before each page, and other verticals skip
     * that step. The offsets flow starts with the query's offset and repeats that same value on
     * each SECTION event. The paginator adopts it only while its own offset is still zero, so
     * later pages follow from the games already loaded.
     */
    private val gamesPerSection = IxvaZoFlowCache<IxvaZoQueryParams.Section, GamesResponse> { params ->
        val isQuaveRaOrHome = listOf(Vertical.LIVE_CASINO, Vertical.HOME).contains(params.vertical)
        paginatedGamesStream(
            isQuaveRaOrHome,
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.SECTION }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.getGamesForSection(
                    sectionId = params.sectionId,
                    locale = params.locale,
                    vertical = params.vertical.toApiVertical(),
                    offset = offset,
                    limit = params.limit,
                )
            },
            { gamingRepositoryMapper.mapToGamesResponseResult(it) },
        )
    }

    /**
     * Search streams always refresh stats before each page, and SEARCH events request the next
     * one. The search text may be null and is passed to the remote call as given.
     */
    private val searchGames = IxvaZoFlowCache<IxvaZoQueryParams.Search, GamesResponse> { params ->
        paginatedGamesStream(
            true,
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.SEARCH }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.getGames(
                    search = params.search,
                    locale = params.locale,
                    vertical = params.vertical.toApiVertical(),
                    offset = offset,
                    limit = params.limit,
                )
            },
            { gamingRepositoryMapper.mapToGamesResponseResult(it) },
        )
    }

    /**
     * Test games page like search, with stats refreshed before each page and TEST_GAMES events
     * asking for more.
     */
    private val testGames = IxvaZoFlowCache<IxvaZoQueryParams.TestGames, GamesResponse> { params ->
        paginatedGamesStream(
            true,
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.TEST_GAMES }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.getTestGames(
                    vertical = params.vertical.toApiVertical(),
                    offset = offset,
                    limit = params.limit,
                    locale = params.locale,
                    search = params.search,
                )
            },
            { gamingRepositoryMapper.mapToGamesResponseResult(it) },
        )
    }

    /**
     * Paged by RECENTLY_PLAYED events, with stats refreshed before each page. The cookie held in
     * the params is not passed to the remote call.
     */
    internal val recentlyPlayedGames = IxvaZoFlowCache<IxvaZoQueryParams.RecentlyPlayed, GamesResponse> { params ->
        paginatedGamesStream(
            true,
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.RECENTLY_PLAYED }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.getRecentlyPlayedGames(
                    vertical = params.vertical.toApiVertical(),
                    locale = params.locale,
                    offset = offset,
                    limit = params.limit,
                )
            },
            { gamingRepositoryMapper.mapToGamesResponseResult(it) },
        )
    }

    /**
     * Winner pages advance on SECTION events, the same type loadMoreGamesForSection emits for
     * section games. The remote result is unwrapped with valueOrThrow before mapping, so a failed
     * call throws inside the stream and reaches the catch in getWinners.
     */
    private val recentWinners = IxvaZoFlowCache<IxvaZoQueryParams.RecentWinners, WinnersResponse> { params ->
        paginatedRecentWinnersStream(
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.SECTION }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.getWinners(
                    offset = offset,
                    limit = params.limit,
                    locale = params.locale,
                )
            },
            { gamingRepositoryMapper.mapToWinnersResponseResult(it.valueOrThrow()) },
        )
    }

    /**
     * Mapped as enriched responses, with stats always refreshed before each page and POPULAR_GAMES
     * events asking for more. dataSourceType and preview reach the remote call unchanged.
     */
    internal val popularGames = IxvaZoFlowCache<IxvaZoQueryParams.TrendingPopularGames, GamesResponse> { params ->
        paginatedEnrichedGamesStream(
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.POPULAR_GAMES }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.getPopularGames(
                    dataSourceType = params.dataSourceType,
                    vertical = params.vertical.toApiVertical(),
                    preview = params.preview,
                    offset = offset,
                    limit = params.limit,
                    locale = params.locale,
                )
            },
            { gamingRepositoryMapper.mapToEnrichedGamesResponseResult(it) },
        )
    }

    /**
     * Mirrors popular games but uses the trending endpoint and TRENDING_GAMES events.
     */
    internal val trendingGames = IxvaZoFlowCache<IxvaZoQueryParams.TrendingPopularGames, GamesResponse> { params ->
        paginatedEnrichedGamesStream(
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.TRENDING_GAMES }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.getTrendingGames(
                    dataSourceType = params.dataSourceType,
                    vertical = params.vertical.toApiVertical(),
                    preview = params.preview,
                    offset = offset,
                    limit = params.limit,
                    locale = params.locale
                )
            },
            { gamingRepositoryMapper.mapToEnrichedGamesResponseResult(it) },
        )
    }

    /**
     * A cached game is emitted as a success, and a null switches to a remote fetch. fetchGame
     * writes a success into the cache, and if the local flow re-emits on that write, flatMapLatest
     * swaps the remote flow for the cached game.
     */
    override fun getGame(gameId: String, locale: String) =
        ixvaZoLocalSource.getGameById(gameId).flatMapLatest { game ->
            game?.let { flowOf(KmpResult.Success(it)) } ?: fetchGame(gameId, locale)
        }

    override fun getGames(locale: String, search: String?, vertical: Vertical, offset: Int, limit: Int) =
        searchGames.observeOffers(
            IxvaZoQueryParams.Search(
                locale = locale,
                vertical = vertical,
                offset = offset,
                limit = limit,
                search = search,
            )
        ).onEach {
            // Each emission carries every page loaded so far, so the cache receives the whole
            // accumulated list each time, not only the new page.
            ixvaZoLocalSource.updateGamesCache(it.games)
        }.map<GamesResponse, KmpResult<GamesResponse>> {
            KmpResult.Success(it)
        }.catch {
            emit(KmpResult.Failure(it))
        }

    override fun getGamesForSection(sectionId: String, locale: String, vertical: Vertical, offset: Int, limit: Int) =
        gamesPerSection.observeOffers(
            IxvaZoQueryParams.Section(
                sectionId = sectionId,
                locale = locale,
                vertical = vertical,
                offset = offset,
                limit = limit,
            )
        ).onEach {
            // Same caching as getGames: the accumulated section list is written on every page.
            ixvaZoLocalSource.updateGamesCache(it.games)
        }.map<GamesResponse, KmpResult<GamesResponse>> {
            KmpResult.Success(it)
        }.catch {
            emit(KmpResult.Failure(it))
        }

    /**
     * Reads the config's user cookie once and puts it into the query params, so the cookie is part
     * of the popular-games query. The catch also covers a failure while reading the config. Unlike
     * search and section results, these games are not written to the local cache.
     */
    override fun getPopularGames(locale: String, vertical: Vertical, dataSourceType: GamesDataSourceType, offset: Int, limit: Int, preview: Int?) =
        flow {
            // This flow emits exactly one value, so flatMapLatest starts a single cached stream.
            emit(getConfigParams())
        }.distinctUntilChangedBy { it }.flatMapLatest { configParams ->
            popularGames.observeOffers(
                IxvaZoQueryParams.TrendingPopularGames(
                    locale = locale,
                    offset = offset,
                    limit = limit,
                    vertical = vertical,
                    preview = preview,
                    cookie = configParams,
                    dataSourceType = dataSourceType,
                )
            ).map<GamesResponse, KmpResult<GamesResponse>> { KmpResult.Success(it) }
        }.catch {
            emit(KmpResult.Failure(it))
        }

    /**
     * Uses the same single cookie read as getPopularGames and wraps results without touching the
     * games cache.
     */
    override fun getRecentlyPlayedGames(locale: String, vertical: Vertical, offset: Int, limit: Int) =
        flow {
            emit(getConfigParams())
        }.distinctUntilChangedBy { it }.flatMapLatest { configParams ->
            recentlyPlayedGames.observeOffers(
                IxvaZoQueryParams.RecentlyPlayed(
                    locale = locale,
                    vertical = vertical,
                    offset = offset,
                    limit = limit,
                    cookie = configParams,
                )
            ).map<GamesResponse, KmpResult<GamesResponse>> { KmpResult.Success(it) }
        }.catch {
            emit(KmpResult.Failure(it))
        }

    override fun getSectionById(
        sectionId: String,
        locale: String,
        audience: Audience,
        vertical: Vertical?,
        preview: Int?,
    ) = flow {
        // Live casino and home sections come with their tables' stats (SectionByIdCollector); no vertical is neither.
        emitSectionById(this@GamingRepositoryImpl, sectionId, locale, audience, preview, vertical ?: Vertical.CASINO)
    }.onEach { result ->
        (result as? KmpResult.Success<Section>)?.value?.let { section ->
            // Jackpot sections carry their games inside each jackpot
            val games = section.context?.games ?: section.context?.prisatia?.map { it.games }?.flatten()
            // A section with neither games nor prisatia leaves the cache untouched. A non-null
            // empty games list means the prisatia are not consulted.
            if (games != null) {
                // Example: a section with null games and two prisatia holding [a] and [b, c] sends
                // [a, b, c] to the cache.
                ixvaZoLocalSource.updateGamesCache(games)
            }
        }
    }.catch {
        // Exceptions from emitSectionById or from the cache write end the stream with one Failure.
        emit(KmpResult.Failure(it))
    }

    /**
     * On each successful Sections result, one cache call receives every section's games, or else
     * the games of its prisatia.
     */
    override fun getSections(
        locale: String,
        vertical: Vertical,
        audience: Audience,
        preview: Int?,
        isPartOfSectionsExperiment: Boolean,
    ) = flow {
        // The experiment's sections first, then the public ones; live casino and home merge their tables' stats.
        emitSections(this@GamingRepositoryImpl, isPartOfSectionsExperiment, locale, vertical, audience, preview)
    }.onEach { result ->
        (result as? KmpResult.Success<Sections>)?.value?.let { sections ->
            ixvaZoLocalSource.updateGamesCache(
                sections.items.mapNotNull { section ->
                    section.context?.games ?: section.context?.prisatia?.map { it.games }?.flatten()
                }.flatten()
            )
        }
    }.catch {
        // Example: sections holding games [a], prisatia [[b], [c]], and nothing give [a, b, c]. If
        // no section has any, the cache is still called with an empty list.
        emit(KmpResult.Failure(it))
    }

    override fun getTestGames(locale: String, search: String?, vertical: Vertical, offset: Int, limit: Int) =
        testGames.observeOffers(
            IxvaZoQueryParams.TestGames(
                locale = locale,
                vertical = vertical,
                offset = offset,
                limit = limit,
                search = search,
            )
        ).onEach {
            // Cached like search results: the accumulated list is written on every emission.
            ixvaZoLocalSource.updateGamesCache(it.games)
        }.map<GamesResponse, KmpResult<GamesResponse>> {
            KmpResult.Success(it)
        }.catch {
            emit(KmpResult.Failure(it))
        }

    /**
     * The trending counterpart of getPopularGames, with the same single cookie read and no cache
     * write.
     */
    override fun getTrendingGames(locale: String, vertical: Vertical, dataSourceType: GamesDataSourceType, offset: Int, limit: Int, preview: Int?) =
        flow {
            emit(getConfigParams())
        }.distinctUntilChangedBy { it }.flatMapLatest { configParams ->
            trendingGames.observeOffers(
                IxvaZoQueryParams.TrendingPopularGames(
                    locale = locale,
                    offset = offset,
                    limit = limit,
                    vertical = vertical,
                    preview = preview,
                    cookie = configParams,
                    dataSourceType = dataSourceType,
                )
            ).map<GamesResponse, KmpResult<GamesResponse>> { KmpResult.Success(it) }
        }.catch {
            emit(KmpResult.Failure(it))
        }

    /**
     * Winners always query with Vertical.HOME. The remote getWinners call takes no vertical, so
     * the value only sits in the params.
     */
    override fun getWinners(locale: String, offset: Int, limit: Int) =
        recentWinners.observeOffers(
            IxvaZoQueryParams.RecentWinners(
                locale = locale,
                vertical = Vertical.HOME,
                offset = offset,
                limit = limit,
            )
        ).map<WinnersResponse, KmpResult<WinnersResponse>> {
            KmpResult.Success(it)
        }.catch {
            emit(KmpResult.Failure(it))
        }

    override suspend fun loadMoreGames() {
        // Has no effect unless a search stream is being collected. A stream that is still loading
        // or past its last page drops the event.
        fetchMoreGamesPublisher.emit(GamingLoadMoreType.SEARCH)
    }

    override suspend fun loadMoreGamesForSection() {
        // SECTION reaches both the section game streams and the winner streams.
        fetchMoreGamesPublisher.emit(GamingLoadMoreType.SECTION)
    }

    override suspend fun loadMorePopularGames() {
        // Like the other loadMore methods, this only emits its type. Which stream reacts depends
        // on the filters in the cache fields.
        fetchMoreGamesPublisher.emit(GamingLoadMoreType.POPULAR_GAMES)
    }

    override suspend fun loadMoreRecentlyPlayedGames() {
        fetchMoreGamesPublisher.emit(GamingLoadMoreType.RECENTLY_PLAYED)
    }

    override suspend fun loadMoreTestGames() {
        fetchMoreGamesPublisher.emit(GamingLoadMoreType.TEST_GAMES)
    }

    override suspend fun loadMoreTrendingGames() {
        fetchMoreGamesPublisher.emit(GamingLoadMoreType.TRENDING_GAMES)
    }

    override suspend fun refreshQuaveRaStats() {
        // Refreshes stats directly, outside any page load.
        quaveRaRepository.refreshQuaveRaStats()
    }

    /**
     * Turns a network error into a KmpResult failure that carries the error's throwable.
     */
    internal fun NetworkError.asResultFailure() = KmpResult.Failure(throwable)

    // A failed call ends its request with the error it carries.
    private fun <T> ApiResult<T>.valueOrThrow(): T = when (this) {
        is Success -> value
        is Failure -> throw error
    }

    /**
     * Fetches, maps and caches one game. valueOrThrow turns a failed API result into an exception
     * inside the suspendRunCatching block.
     */
    internal fun fetchGame(gameId: String, locale: String) = flow {
        emit(suspendRunCatching {
            gamingRepositoryMapper.mapToGameResponseResult(ixvaZoRemoteSource.getGame(gameId, locale).valueOrThrow())
        })
    }.onEach { result ->
        (result as? KmpResult.Success<Game>)?.value?.let {
            // Only successful results reach the cache.
            ixvaZoLocalSource.updateGamesCache(listOf(it))
        }
    }

    /**
     * The refresh runs before the single Unit, so a page fetch mapped from this flow starts only
     * after the refresh returns. An exception from the refresh fails that page.
     */
    internal fun fetchQuaveRa(refreshStats: Boolean) = flow {
        if (refreshStats) {
            quaveRaRepository.refreshQuaveRaStats()
        }
        emit(Unit)
    }

    // Reads the user cookie of the current config, giving up after 5 seconds
    internal suspend fun getConfigParams() = KmpApiConfiguration.getConfig<IxvaZoApiConfiguration>().userCookie

    // Loads a page per request, ignoring requests while a page is loading or after the last page
    private fun <T> paginatedGamesStream(
        withQuaveRaStats: Boolean,
        offsets: Flow<Int>,
        fetchPage: suspend (offset: Int) -> T,
        mapPage: (T) -> GamesResponse,
    ): Flow<GamesResponse> {
        // These counters live in this call's closure, so every collection of the returned flow
        // shares them. offset is the next position to request.
        var offset = 0
        // Set when a page starts and cleared when it ends. The filter uses it to drop requests
        // that arrive mid-load.
        var isLoading = false
        // Turns false after an empty page, after which every later request is dropped.
        var hasMore = true
        // Example with start offset 0: the first request fetches at 0 and gets 20 games, so offset
        // becomes 20. A load-more fetches at 20 and gets 5, making offset 25 and emitting 25
        // games. The next page is empty, so hasMore turns false and the emission still repeats
        // those 25. A nonzero start such as 40 is adopted once and then grows the same way.
        return offsets
            .onEach { if (offset == 0) offset = it }
            .filter { !isLoading && hasMore }
            .flatMapLatest {
                // Set before the stats refresh so requests arriving during it are filtered out
                // too.
                isLoading = true
                fetchQuaveRa(withQuaveRaStats).map {
                    // finally clears the flag even when the fetch or mapping throws, so the
                    // exception goes on to the caller's catch without isLoading staying set.
                    val page = try { mapPage(fetchPage(offset)) } finally { isLoading = false }
                    // Advances by the number of games received, not by limit, so a short page
                    // moves the offset only by its size.
                    offset += page.games.size
                    hasMore = page.games.isNotEmpty()
                    isLoading = false
                    // runningReduce passes the first page through unchanged, then emits copies
                    // whose games are the earlier list plus the new page.
                    page
                }
            }
            .runningReduce { accumulated, page -> accumulated.copy(games = accumulated.games + page.games) }
    }

    /**
     * Pages winners the same way as games but without a stats refresh. The offset advances by the
     * number of winners returned.
     */
    private fun <T> paginatedRecentWinnersStream(
        offsets: Flow<Int>,
        fetchPage: suspend (offset: Int) -> T,
        mapPage: (T) -> WinnersResponse,
    ): Flow<WinnersResponse> {
        var offset = 0
        var isLoading = false
        var hasMore = true
        return offsets
            .onEach { if (offset == 0) offset = it }
            .filter { !isLoading && hasMore }
            .flatMapLatest {
                // The flag is cleared once the page request ends. The filter above relies on it to
                // drop overlapping requests.
                isLoading = true
                flow {
                    val page = try { mapPage(fetchPage(offset)) } finally { isLoading = false }
                    offset += page.winners.size
                    hasMore = page.winners.isNotEmpty()
                    isLoading = false
                    emit(page)
                }
            }
            .runningReduce { accumulated, page -> accumulated.copy(winners = accumulated.winners + page.winners) }
    }

    /**
     * Same paging as paginatedGamesStream, with the stats refresh always on. Popular and trending
     * games use it.
     */
    private fun <T> paginatedEnrichedGamesStream(
        offsets: Flow<Int>,
        fetchPage: suspend (offset: Int) -> T,
        mapPage: (T) -> GamesResponse,
    ): Flow<GamesResponse> {
        var offset = 0
        var isLoading = false
        var hasMore = true
        return offsets
            .onEach { if (offset == 0) offset = it }
            .filter { !isLoading && hasMore }
            .flatMapLatest {
                isLoading = true
                fetchQuaveRa(true).map {
                    val page = try { mapPage(fetchPage(offset)) } finally { isLoading = false }
                    offset += page.games.size
                    hasMore = page.games.isNotEmpty()
                    isLoading = false
                    page
                }
            }
            .runningReduce { accumulated, page -> accumulated.copy(games = accumulated.games + page.games) }
    }
}
