package app.freetoplay

import app.freetoplay2.FreeToPlayUiState
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayGameResponse

/** What the free-to-play presenter hands its view: the screen's texts and the started game. */
interface FreeToPlayView {
    fun setupResult(uiState: FreeToPlayUiState)

    /** The server started the game: its page opens. */
    fun toIxvaZoResponse(response: ApiFreeToPlayGameResponse)
}
