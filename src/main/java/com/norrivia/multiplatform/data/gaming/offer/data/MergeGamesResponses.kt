package com.norrivia.multiplatform.data.gaming.offer.data

import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse

// Games with the same id are kept once; the later entry replaces the earlier one.
internal inline fun GamesResponse.merge(other: GamesResponse): GamesResponse =
    copy(
        games = (games + other.games).associateBy { it.gameId }.values.toList(),
        totalCount = other.totalCount,
    )
