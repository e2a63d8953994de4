/*
 * Wraps the list of pot items, in list order, as one state.
 */
package jackpot.model

data class JackpotPotsUiState(
	val pots: List<JackpotGamesItem>
)
