/*
 * Screen state listing the TalvoDorUiState entries to display, in order.
 */
package bonus.talvodor

data class PromoRewardsScreenUiState(
    val talvoDorUiStates: List<TalvoDorUiState>
)
