package common

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game

/** A section's games as a list; no games (null) is an empty list. */
fun List<Game>?.toGameList(): List<Game> = this ?: emptyList()
