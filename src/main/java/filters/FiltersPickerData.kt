/*
 * Pairs a filter picker's type with the id of its selected filter.
 */
package filters

import com.norrivia.common.dialog.filters.model.enum_.FiltersPickerType

data class FiltersPickerData(
    val type: FiltersPickerType,
    val selectedFilterId: String,
)
