package app.dispatch

/**
 * The jackpot details app bar for the selected sub-tab (JackpotDetailsViewModel maps each sub-tab id through it):
 * titled with the jackpot section the screen was opened from. [continuation] is unused.
 */
internal class TabSelectWiring(
    private val viewModel: JackpotDetailsViewModel,
    private val continuation: Any?,
) : suspend (String) -> JackpotDetailsAppBarUiState {

    override suspend fun invoke(subTabId: String): JackpotDetailsAppBarUiState =
        JackpotDetailsAppBarUiState(viewModel.argsData.sectionTitle)
}
