package details

/** The details screen's state: the rows it lists. */
data class DetailsUiState(val items: List<Any?> = emptyList())
