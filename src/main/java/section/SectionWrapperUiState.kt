/*
 * Pairs a section header with an untyped list of item states.
 */
package section

data class SectionWrapperUiState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: List<Any>,
)
