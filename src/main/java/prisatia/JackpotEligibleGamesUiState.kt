/*
 * Holds the eligible-games label, optional count text and clickability.
 */
package prisatia

internal data class JackpotEligibleGamesUiState(
    val isClickable: Boolean,
    val eligibleGamesLabel: String,
    val eligibleGamesCount: String?,
)
