/*
 * Holds the picker's filter UI states as one value whose equality depends on the list.
 */
package filters2

import app.filters.picker.FiltersPickerFilterUiState

internal data class FiltersPickerUiStateWrapper(val filters: List<FiltersPickerFilterUiState>)
