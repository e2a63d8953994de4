/*
 * Wraps a single untyped map of items as an immutable UI state value.
 */
package favorites2

data class FavoritesCompetitionsUiState(val items: Map<*, *>)
