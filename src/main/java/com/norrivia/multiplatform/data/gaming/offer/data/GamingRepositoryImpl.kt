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
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.QuaveRaRepository
import config.ApiConfigRegistry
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

class GamingRepositoryImpl(
    private val ixvaZoLocalSource: IxvaZoLocalSource,
    private val ixvaZoRemoteSource: IxvaZoRemoteSource,
    private val gamingRepositoryMapper: IxvaZoRepositoryMapper,
    private val quaveRaRepository: QuaveRaRepository
) : GamingRepository {

    /**
     * One publisher serves every paginated stream; each stream keeps only its own load-more type.
     * Emissions are not replayed, so a load-more sent while no stream is collecting is lost, and
     * one emission advances every active stream of that type.
     */
    private val fetchMoreGamesPublisher = MutableSharedFlow<GamingLoadMoreType>()

    /**
     * Live casino stats are refreshed before each page only for the live casino and home
     * verticals.
     */
    private val gamesPerSection = IxvaZoFlowCache<IxvaZoQueryParams.Section> { params ->
        val isQuaveRaOrHome = listOf(Vertical.LIVE_CASINO, Vertical.HOME).contains(params.vertical)
        paginatedGamesStream(
            isQuaveRaOrHome,
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.SECTION }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.fetchGamesForSectionApi(
                    sectionId = params.sectionId,
                    locale = params.locale,
                    vertical = params.vertical,
                    offset = offset,
                    limit = params.limit,
                )
            },
            { gamingRepositoryMapper.map(it) },
        )
    }

    private val searchGames = IxvaZoFlowCache<IxvaZoQueryParams.Search> { params ->
        paginatedGamesStream(
            true,
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.SEARCH }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.fetchGamesForSearch(
                    searchQuery = params.searchQuery,
                    locale = params.locale,
                    vertical = params.vertical,
                    offset = offset,
                    limit = params.limit,
                )
            },
            { gamingRepositoryMapper.map(it) },
        )
    }

    private val testGames = IxvaZoFlowCache<IxvaZoQueryParams.TestGames> { params ->
        paginatedGamesStream(
            true,
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.TEST_GAMES }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.fetchTestGames(
                    vertical = params.vertical,
                    offset = offset,
                    limit = params.limit,
                    locale = params.locale,
                    searchQuery = params.searchQuery,
                )
            },
            { gamingRepositoryMapper.map(it) },
        )
    }

    private val recentlyPlayedGames = IxvaZoFlowCache<IxvaZoQueryParams.RecentlyPlayed> { params ->
        paginatedGamesStream(
            true,
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.RECENTLY_PLAYED }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.getRecentlyPlayedGames(
                    vertical = params.vertical,
                    locale = params.locale,
                    offset = offset,
                    limit = params.limit,
                    configuration = params.configParams
                )
            },
            { gamingRepositoryMapper.map(it) },
        )
    }

    /**
     * This stream reacts to SECTION, so loadMoreGamesForSection also advances recent winners that
     * are being collected.
     */
    private val recentWinners = IxvaZoFlowCache<IxvaZoQueryParams.RecentWinners> { params ->
        paginatedRecentWinnersStream(
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.SECTION }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.fetchRecentWinners(
                    vertical = params.vertical,
                    offset = offset,
                    limit = params.limit,
                    locale = params.locale,
                )
            },
            { gamingRepositoryMapper.map(it) },
        )
    }

    private val popularGames = IxvaZoFlowCache<IxvaZoQueryParams.TrendingPopularGames> { params ->
        paginatedEnrichedGamesStream(
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.POPULAR_GAMES }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.fetchGamesEnrichedWithTrendingStats(
                    dataSourceType = params.dataSourceType,
                    configuration = params.configParams,
                    previewCount = params.previewCount,
                    offset = offset,
                    limit = params.limit,
                    locale = params.locale,
                )
            },
            { gamingRepositoryMapper.map(it) },
        )
    }

    private val trendingGames = IxvaZoFlowCache<IxvaZoQueryParams.TrendingPopularGames> { params ->
        paginatedEnrichedGamesStream(
            fetchMoreGamesPublisher
                .filter { it == GamingLoadMoreType.TRENDING_GAMES }
                .mapLatest { params.offset }
                .onStart { emit(params.offset) },
            { offset ->
                ixvaZoRemoteSource.fetchGamesEnrichedWithTrendingStats(
                    dataSourceType = params.dataSourceType,
                    configuration = params.configParams,
                    previewCount = params.previewCount,
                    offset = offset,
                    limit = params.limit,
                    locale = params.locale
                )
            },
            { gamingRepositoryMapper.map(it) },
        )
    }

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
                searchQuery = search,
            )
        ).onEach {
            // Each emission holds all games accumulated so far, so earlier games are written to
            // the cache again on every page.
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
            ixvaZoLocalSource.updateGamesCache(it.games)
        }.map<GamesResponse, KmpResult<GamesResponse>> {
            KmpResult.Success(it)
        }.catch {
            emit(KmpResult.Failure(it))
        }

    override fun getPopularGames(locale: String, vertical: Vertical, dataSourceType: GamesDataSourceType, offset: Int, limit: Int, preview: Int?) =
        flow {
            // The config becomes part of the query params, so different configs produce different
            // params for the offer cache.
            emit(getConfigParams())
        }.distinctUntilChangedBy { it }.flatMapLatest { configParams ->
            popularGames.observeOffers(
                IxvaZoQueryParams.TrendingPopularGames(
                    locale = locale,
                    offset = offset,
                    limit = limit,
                    previewCount = preview,
                    configParams = configParams,
                    dataSourceType = dataSourceType,
                )
            ).map<GamesResponse, KmpResult<GamesResponse>> { KmpResult.Success(it) }
        }.catch {
            emit(KmpResult.Failure(it))
        }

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
                    configParams = configParams,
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
        emit(
            suspendRunCatching {
                ixvaZoRemoteSource.fetchSectionById(sectionId, locale, audience, vertical, preview)
                    .let(gamingRepositoryMapper::map)
            }
        )
    }.onEach { result ->
        (result as? KmpResult.Success<Section>)?.value?.let { section ->
            // Jackpot sections carry their games inside each jackpot
            val games = section.context?.games ?: section.context?.prisatia?.map { it.games }?.flatten()
            // A section with neither games nor prisatia leaves the cache untouched. A non-null
            // empty games list means the prisatia are not consulted.
            if (games != null) {
                ixvaZoLocalSource.updateGamesCache(games)
            }
        }
    }.catch {
        // Errors thrown by the mapper or the cache update end up here as a Failure.
        emit(KmpResult.Failure(it))
    }

    override fun getSections(
        locale: String,
        vertical: Vertical,
        audience: Audience,
        preview: Int?,
        isPartOfSectionsExperiment: Boolean,
    ) = flow {
        emit(
            suspendRunCatching {
                ixvaZoRemoteSource.fetchGamingSections(
                    vertical = vertical,
                    locale = locale,
                    audience = audience,
                    previewCount = preview,
                    isPartOfSectionsExperiment = isPartOfSectionsExperiment
                )
                    .let(gamingRepositoryMapper::map)
            }
        )
    }.onEach { result ->
        (result as? KmpResult.Success<Sections>)?.value?.let { sections ->
            ixvaZoLocalSource.updateGamesCache(
                sections.items.mapNotNull { section ->
                    section.context?.games ?: section.context?.prisatia?.map { it.games }?.flatten()
                }.flatten()
            )
        }
    }.catch {
        emit(KmpResult.Failure(it))
    }

    override fun getTestGames(locale: String, search: String?, vertical: Vertical, offset: Int, limit: Int) =
        testGames.observeOffers(
            IxvaZoQueryParams.TestGames(
                locale = locale,
                vertical = vertical,
                offset = offset,
                limit = limit,
                searchQuery = search,
            )
        ).onEach {
            ixvaZoLocalSource.updateGamesCache(it.games)
        }.map<GamesResponse, KmpResult<GamesResponse>> {
            KmpResult.Success(it)
        }.catch {
            emit(KmpResult.Failure(it))
        }

    override fun getTrendingGames(locale: String, vertical: Vertical, dataSourceType: GamesDataSourceType, offset: Int, limit: Int, preview: Int?) =
        flow {
            emit(getConfigParams())
        }.distinctUntilChangedBy { it }.flatMapLatest { configParams ->
            trendingGames.observeOffers(
                IxvaZoQueryParams.TrendingPopularGames(
                    locale = locale,
                    offset = offset,
                    limit = limit,
                    previewCount = preview,
                    configParams = configParams,
                    dataSourceType = dataSourceType,
                )
            ).map<GamesResponse, KmpResult<GamesResponse>> { KmpResult.Success(it) }
        }.catch {
            emit(KmpResult.Failure(it))
        }

    override fun getWinners(locale: String, offset: Int, limit: Int) =
        recentWinners.observeOffers(
            IxvaZoQueryParams.RecentWinners(
                locale = locale,
                vertical = Vertical.HOME,
                offset = offset,
                limit = limit,
            )
        ).map<GamesResponse, KmpResult<GamesResponse>> {
            KmpResult.Success(it)
        }.catch {
            emit(KmpResult.Failure(it))
        }

    override suspend fun loadMoreGames() {
        // SEARCH only advances the search stream. Test games use their own type.
        fetchMoreGamesPublisher.emit(GamingLoadMoreType.SEARCH)
    }

    override suspend fun loadMoreGamesForSection() {
        fetchMoreGamesPublisher.emit(GamingLoadMoreType.SECTION)
    }

    override suspend fun loadMorePopularGames() {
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
        quaveRaRepository.refreshQuaveRaStats()
    }

    private fun NetworkError.asResultFailure() = KmpResult.Failure(throwable)

    private fun fetchGame(gameId: String, locale: String) = flow {
        emit(suspendRunCatching {
            ixvaZoRemoteSource.fetchGame(gameId, locale)
        })
    }.onEach { result ->
        (result as? KmpResult.Success<Game>)?.value?.let {
            ixvaZoLocalSource.updateGamesCache(listOf(it))
        }
    }

    private fun fetchQuaveRa(refreshStats: Boolean) = flow {
        // The refresh finishes before Unit is emitted, so the page fetch that follows sees the
        // updated stats.
        if (refreshStats) {
            quaveRaRepository.refreshQuaveRaStats()
        }
        emit(Unit)
    }

    // Reads the current config, giving up after 5 seconds
    private suspend fun getConfigParams() = ApiConfigRegistry.getConfig()

    // Loads a page per request, ignoring requests while a page is loading or after the last page
    private fun <T> paginatedGamesStream(
        withQuaveRaStats: Boolean,
        offsets: Flow<Int>,
        fetchPage: suspend (offset: Int) -> T,
        mapPage: (T) -> GamesResponse,
    ): Flow<GamesResponse> {
        // These counters are captured by the returned flow. Every collection of that same flow
        // instance shares them rather than starting again from the first page.
        var offset = 0
        var isLoading = false
        var hasMore = true
        // Only the first offset seen seeds the counter, while it is still 0. Later emissions just
        // act as "load next page" triggers. Requests that arrive while a page is loading, or after
        // an empty page, are dropped rather than queued.
        return offsets
            .onEach { if (offset == 0) offset = it }
            .filter { !isLoading && hasMore }
            .flatMapLatest {
                isLoading = true
                // This emits Unit exactly once, so each request fetches one page. When the flag is
                // set, live casino stats are refreshed before that page is fetched.
                fetchQuaveRa(withQuaveRaStats).map {
                    // The request uses the accumulated counter, not the emitted value. With
                    // params.offset 20 and 10 games per page, the first fetch uses 20 and the
                    // second uses 30.
                    val page = mapPage(fetchPage(offset))
                    offset += page.games.size
                    // An empty page is the only end signal, so the last page is always followed by
                    // one more request that returns nothing.
                    hasMore = page.games.isNotEmpty()
                    isLoading = false
                    // Pages are merged by runningReduce. Every field except games comes from the
                    // first page, and each later page only appends its games.
                    page
                }
            }
            .runningReduce { accumulated, page -> accumulated.copy(games = accumulated.games + page.games) }
    }

    private fun <T> paginatedRecentWinnersStream(
        offsets: Flow<Int>,
        fetchPage: suspend (offset: Int) -> T,
        mapPage: (T) -> GamesResponse,
    ): Flow<GamesResponse> {
        // This matches paginatedGamesStream, except that no live casino stats are refreshed.
        var offset = 0
        var isLoading = false
        var hasMore = true
        return offsets
            .onEach { if (offset == 0) offset = it }
            .filter { !isLoading && hasMore }
            .flatMapLatest {
                // The flag is cleared only after a page arrives. The filter above relies on it to
                // drop overlapping requests.
                isLoading = true
                flow {
                    val page = mapPage(fetchPage(offset))
                    offset += page.games.size
                    hasMore = page.games.isNotEmpty()
                    isLoading = false
                    emit(page)
                }
            }
            .runningReduce { accumulated, page -> accumulated.copy(games = accumulated.games + page.games) }
    }

    private fun <T> paginatedEnrichedGamesStream(
        offsets: Flow<Int>,
        fetchPage: suspend (offset: Int) -> T,
        mapPage: (T) -> GamesResponse,
    ): Flow<GamesResponse> {
        // This matches paginatedGamesStream with stats always refreshed before each page.
        var offset = 0
        var isLoading = false
        var hasMore = true
        return offsets
            .onEach { if (offset == 0) offset = it }
            .filter { !isLoading && hasMore }
            .flatMapLatest {
                isLoading = true
                fetchQuaveRa(true).map {
                    val page = mapPage(fetchPage(offset))
                    offset += page.games.size
                    hasMore = page.games.isNotEmpty()
                    isLoading = false
                    page
                }
            }
            .runningReduce { accumulated, page -> accumulated.copy(games = accumulated.games + page.games) }
    }
}
