/*
 * Holds the two texts BonusItemViewHolder3 writes into a view type 0 row.
 */
package bonus.ui

data class BonusAdditionalInfoLabelUiState(
    val additionalInfoLabel: CharSequence,
    val showMoreInfoLabel: CharSequence,
)
