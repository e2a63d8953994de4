/*
 * Holds the title text shown in the jackpot details app bar.
 */
package app.dispatch

data class JackpotDetailsAppBarUiState(val title: String)
