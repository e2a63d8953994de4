package app.boomcity

/**
 * The row of latest BoomCity results, newest first.
 */
data class BoomCityResultsUiState(
    val results: List<BoomCityResultUiModel>,
)
