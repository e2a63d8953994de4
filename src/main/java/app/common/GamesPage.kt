package app.common

import kotlinx.coroutines.flow.Flow

/**
 * A section's games as loaded: the repository's flow of pages and how many games a preview shows.
 */
data class GamesPage(
    val source: Flow<*>,
    val limit: Int,
)
