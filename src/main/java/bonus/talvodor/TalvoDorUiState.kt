/*
 * Combines one name state with its ordered list of row states.
 */
package bonus.talvodor

data class TalvoDorUiState(
    val nameUiState: TalvoDorNameUiState,
    val rowUiStates: List<TalvoDorRowUiState>
)
