package gameitem

import app.livegame.LiveGameHistoryUiState
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import game.GameItem
import game.QuaveRaInfoUiState
import game.TwoLayerImageUiState

/**
 * UI state for one live-casino game: the common game fields plus its min bet, table info label and last results.
 */
data class QuaveRaGameUiState(
    override val id: String,
    override val name: String,
    override val imageUiState: TwoLayerImageUiState,
    override val launchGameType: LaunchGameType,
    override val license: String?,
    override val shouldAutoLaunch: Boolean,
    val minBet: String?,
    val info: QuaveRaInfoUiState?,
    val history: LiveGameHistoryUiState? = null,
) : GameItem()
