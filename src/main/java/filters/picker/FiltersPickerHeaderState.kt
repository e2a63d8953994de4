/*
 * Header state of the filters picker, wrapping the mapped header UI state.
 */
package filters.picker

import app.filters.picker.FiltersPickerHeaderUiState
import app.navigation4.UiState

internal data class FiltersPickerHeaderState(
    val headerUiState: FiltersPickerHeaderUiState,
) : UiState {
    /**
     * Printed as "Header" rather than the class name.
     */
    override fun toString() = "Header(headerUiState=$headerUiState)"
}
