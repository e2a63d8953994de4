package app.bingo

/**
 * A section's items as the section states hold them: an unmodifiable list, built by the section
 * mappers.
 */
typealias BingoItemsUiState = List<Any>
