/*
 * Holds up to three row slots and the info text for the summary.
 */
package tax

data class TaxUiState(
    val item1UiState: TaxItemUiState?,
    val item2UiState: TaxItemUiState?,
    val item3ViewModel: TaxItemUiState?,
    val infoLabel: CharSequence?,
)
