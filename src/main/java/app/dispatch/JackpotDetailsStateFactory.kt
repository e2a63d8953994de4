package app.dispatch

object JackpotDetailsStateFactory {
    /**
     * Builds the screen state from the app bar state and the content state.
     */
    val FACTORY: suspend (JackpotDetailsAppBarUiState, JackpotDetailsUiState.ContentUiState) -> JackpotDetailsUiState =
        ::JackpotDetailsUiState
}
