package itempicker2

/** The item picker's toolbar title and search hint, localized for the picker type. */
data class ItemPickerUiState(
    val title: CharSequence,
    val searchHint: CharSequence,
)
