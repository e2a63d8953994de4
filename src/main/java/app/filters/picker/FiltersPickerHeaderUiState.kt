/*
 * Holds the picker header's title as its only state.
 */
package app.filters.picker

internal data class FiltersPickerHeaderUiState(
    val title: String,
)
