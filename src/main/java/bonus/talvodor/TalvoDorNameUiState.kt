/*
 * Holds the display text for the name part of a TalvoDorUiState.
 */
package bonus.talvodor

data class TalvoDorNameUiState(
    val name: CharSequence
)
