package gamedetails.viewmodel

import app.casino.CasinoGameItemBase
import app.casino.ixvazo.IxvaZoErrorUiState
import app.casino.gamemodel.GameDetailsAppBarState
import app.gamedetails.GameDetailsScreenInputModel

/** A screen's state: its app bar, with its content once loaded (null while it loads). */
data class ScreenLoadingState<T>(val appBarState: GameDetailsAppBarState, val content: T? = null)

/** The game details screen's content: the loaded game with what it is shown with, or the failed load. */
sealed interface GameDetailsState {

    /** The loaded game, and its details as the sheet draws them (none when the game did not load). */
    data class Loaded(val input: GameDetailsScreenInputModel, val details: CasinoGameItemBase? = null) : GameDetailsState

    /** The failed load, with the offer error the sheet shows for it. */
    data class Failed(val error: IxvaZoErrorUiState) : GameDetailsState
}
