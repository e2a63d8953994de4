/*
 * Declares the gaming data operations: flows of game listings, single games, winners and sections
 * for a locale, with paging through offset and limit. Every getter returns Flow<*>, so this
 * contract fixes no element type and callers must cast what they collect. Paged getters default to
 * offset 0 and 48 items, and most have a matching suspend loadMore function that takes no
 * arguments.
 */
package com.norrivia.multiplatform.data.gaming.offer.domain

import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesDataSourceType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Audience
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical
import kotlinx.coroutines.flow.Flow

public interface GamingRepository {
    public fun getGames(
        locale: String,
        search: String?,
        vertical: Vertical,
        offset: Int = 0,
        limit: Int = 48,
    ): Flow<*>

    /**
     * Takes no arguments, so the query it continues is never passed in here and must be held by
     * the implementation.
     */
    public suspend fun loadMoreGames()

    public fun getTestGames(
        locale: String,
        search: String?,
        vertical: Vertical,
        offset: Int = 0,
        limit: Int = 48,
    ): Flow<*>

    public suspend fun loadMoreTestGames()

    public fun getRecentlyPlayedGames(
        locale: String,
        vertical: Vertical,
        offset: Int = 0,
        limit: Int = 48,
    ): Flow<*>

    /**
     * Recently played listings take no search text, unlike getGames and getTestGames.
     */
    public suspend fun loadMoreRecentlyPlayedGames()

    public fun getGame(
        gameId: String,
        locale: String,
    ): Flow<*>

    public fun getPopularGames(
        locale: String,
        vertical: Vertical,
        dataSourceType: GamesDataSourceType,
        offset: Int = 0,
        limit: Int = 48,
        preview: Int? = null,
    ): Flow<*>

    public suspend fun loadMorePopularGames()

    /**
     * dataSourceType chooses between the public and private trending endpoints in
     * fetchTrendingGames.
     */
    public fun getTrendingGames(
        locale: String,
        vertical: Vertical,
        dataSourceType: GamesDataSourceType,
        offset: Int = 0,
        limit: Int = 48,
        preview: Int? = null,
    ): Flow<*>

    public suspend fun loadMoreTrendingGames()

    public suspend fun refreshQuaveRaStats()

    /**
     * No loadMore function is paired with getWinners here, so further pages come only from a new
     * call with a larger offset.
     */
    public fun getWinners(
        locale: String,
        offset: Int = 0,
        limit: Int = 48,
    ): Flow<*>

    /**
     * isPartOfSectionsExperiment has no default and follows the defaulted preview, so a Kotlin
     * caller that skips preview must pass it by name.
     */
    public fun getSections(
        locale: String,
        vertical: Vertical,
        audience: Audience,
        preview: Int? = null,
        isPartOfSectionsExperiment: Boolean,
    ): Flow<*>

    /**
     * vertical is nullable and defaults to null here, while getSections requires one.
     */
    public fun getSectionById(
        sectionId: String,
        locale: String,
        audience: Audience,
        vertical: Vertical? = null,
        preview: Int? = null,
    ): Flow<*>

    public fun getGamesForSection(
        sectionId: String,
        locale: String,
        vertical: Vertical,
        offset: Int = 0,
        limit: Int = 48,
    ): Flow<*>

    public suspend fun loadMoreGamesForSection()
}
