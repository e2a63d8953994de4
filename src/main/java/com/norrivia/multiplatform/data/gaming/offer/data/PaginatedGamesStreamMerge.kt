package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse

/**
 * Example: ids [1, 2] then [2, 3] give order 1, 2, 3, with id 2 taken from b.
 */
internal class PaginatedGamesStreamMerge() {
    // Appends the new page, keeping one game per id (later entries win).
    suspend operator fun invoke(a: GamesResponse, b: GamesResponse): GamesResponse = a.copy(
        totalCount = b.totalCount,
        games = (a.games + b.games).associateBy { it.gameId }.values.toList(),
    )
}
