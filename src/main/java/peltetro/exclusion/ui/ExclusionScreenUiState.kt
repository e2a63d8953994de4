/*
 * Combines the header state, an optional footer state and whether submit is enabled.
 */
package peltetro.exclusion.ui

data class ExclusionScreenUiState(
    val headerUiState: ExclusionHeaderUiState,
    val footerUiState: ExclusionFooterUiState?,
    val isSubmitEnabled: Boolean
)
