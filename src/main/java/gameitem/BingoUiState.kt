package gameitem

import com.norrivia.casino.feature.common.game.model.LaunchGameType
import game.GameItem
import game.TwoLayerImageUiState

/**
 * UI state for one bingo game.
 */
data class BingoUiState(
    override val imageUiState: TwoLayerImageUiState,
    override val launchGameType: LaunchGameType,
    override val id: String,
    override val name: String,
    override val license: String?,
    override val shouldAutoLaunch: Boolean,
) : GameItem()
