/*
 * Exposes the screen-state constructor as a suspend function that joins app-bar and content state.
 */
package app.dispatch

internal object JackpotDetailsStateFactory {
    val FACTORY: suspend (JackpotDetailsAppBarUiState, ContentState) -> JackpotDetailsUiState =
        ::JackpotDetailsUiState
}
