package search

/** An item of the search results: a grid entry (the result count label or a game). */
typealias IxvaZoItemUiState = search3.GridEntry
