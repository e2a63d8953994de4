/*
 * Holds the query inputs for the game-offer requests, with one subclass per kind of list and the
 * paging and locale fields shared by all of them.
 */
package com.norrivia.multiplatform.data.gaming.offer.data.model

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical

/**
 * Being sealed, every subtype is declared here, so a `when` over this type can be exhaustive
 * without an else branch.
 */
internal sealed class IxvaZoQueryParams {

    abstract val locale: String
    abstract val vertical: Vertical
    /**
     * Offset and limit page through results, and nothing here checks that either is non-negative.
     */
    abstract val offset: Int
    abstract val limit: Int

    data class RecentlyPlayed(
        override val locale: String,
        override val vertical: Vertical,
        override val offset: Int,
        override val limit: Int,
        val cookie: String?,
    ) : IxvaZoQueryParams()

    data class TrendingPopularGames(
        override val locale: String,
        override val vertical: Vertical,
        override val offset: Int,
        override val limit: Int,
        val preview: Int?,
        val cookie: String?,
        val dataSourceType: GamesDataSourceType,
    ) : IxvaZoQueryParams()

    /**
     * Carries only the four shared fields and no cookie.
     */
    data class RecentWinners(
        override val locale: String,
        override val vertical: Vertical,
        override val offset: Int,
        override val limit: Int,
    ) : IxvaZoQueryParams()

    data class Search(
        override val locale: String,
        override val vertical: Vertical,
        override val offset: Int,
        override val limit: Int,
        val search: String?,
    ) : IxvaZoQueryParams()

    /**
     * Same fields as Search, but data-class equality also compares the class, so a TestGames never
     * equals a Search.
     */
    data class TestGames(
        override val locale: String,
        override val vertical: Vertical,
        override val offset: Int,
        override val limit: Int,
        val search: String?,
    ) : IxvaZoQueryParams()

    /**
     * Unlike its siblings, sectionId comes first, which matters to positional constructor calls.
     */
    data class Section(
        val sectionId: String,
        override val locale: String,
        override val vertical: Vertical,
        override val offset: Int,
        override val limit: Int,
    ) : IxvaZoQueryParams()
}
