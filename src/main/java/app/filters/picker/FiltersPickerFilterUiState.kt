/*
 * Pairs one picker filter with its selection flag and whether to show the selected icon.
 */
package app.filters.picker

import com.norrivia.common.view.filters.NorriviaFiltersUiState

data class FiltersPickerFilterUiState(
    val filter: NorriviaFiltersUiState.Filter,
    val isSelected: Boolean,
    val showSelectedIcon: Boolean,
)
