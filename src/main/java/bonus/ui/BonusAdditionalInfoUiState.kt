/*
 * Pairs a label state with a description state that may be null.
 */
package bonus.ui

data class BonusAdditionalInfoUiState(
    val additionalInfoLabel: BonusAdditionalInfoLabelUiState,
    val additionalInfoDescription: BonusAdditionalInfoDescriptionUiState?,
)
