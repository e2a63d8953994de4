package prisatia

/**
 * Wraps the prisatia state, so copy and equality go through that single field.
 */
data class PrisatiaContent(
    val prisatiaUiState: PrisatiaUiState,
)
