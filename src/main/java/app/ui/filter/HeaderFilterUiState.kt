/*
 * Filter options for a header plus the one currently selected.
 */
package app.ui.filter

data class HeaderFilterUiState(
    val filters: List<TextSource>,
    val selectedFilter : TextSource
)
