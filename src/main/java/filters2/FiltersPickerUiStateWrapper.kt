package filters2

/**
 * Data class, so equality and hashCode follow the wrapped filter list.
 */
internal data class FiltersPickerUiStateWrapper(val filters: List<filter.BaseFilter>)
