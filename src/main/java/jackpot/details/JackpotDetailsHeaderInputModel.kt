/*
 * Carries the selected tab index and an optional games count for building the jackpot details
 * header.
 */
package jackpot.details

data class JackpotDetailsHeaderInputModel(
    val selectedTabIndex: Int,
    val gamesCount: Int?
)
