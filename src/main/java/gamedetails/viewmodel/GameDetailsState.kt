package gamedetails.viewmodel

import app.casino.gamemodel.GameDetailsAppBarState
import app.gamedetails.GameDetailsScreenInputModel

/** A screen's state: its app bar, with its content once loaded (null while it loads). */
data class ScreenLoadingState<T>(val appBarState: GameDetailsAppBarState, val content: T? = null)

/** The game details screen's content: the loaded game with what it is shown with, or the failed load. */
sealed interface GameDetailsState {

    data class Loaded(val input: GameDetailsScreenInputModel) : GameDetailsState

    data class Failed(val error: Throwable) : GameDetailsState
}
